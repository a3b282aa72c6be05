/*
 * Holds the user info reply: the envelope, a DataEntity, and under it a single ListEntity with
 * profile, identity and deposit fields. Callers read it as getData().getList().getNickname(), with
 * no index. Every getter returns what its setter stored; unset Strings are null, ints are 0 and
 * booleans are false.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the user info request: data.list is one object (not an array).
 * status: 0 not verified, 1 pending, 2 verified, 3 refused.
 */
public class PersonalDetailsBean {
    private String status;
    private boolean success;
    private String msg;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null until set, so both getData() and getList() need null checks before reading the
         * profile.
         */
        private ListEntity list;

        public void setList(ListEntity list) {
            this.list = list;
        }

        public ListEntity getList() {
            return list;
        }

        public static class ListEntity {
            private String img;
            private String mobile;
            private String nickname;
            /**
             * sex is an int code; an unset value reads as 0, the same as a real code of 0.
             */
            private int sex;
            private String birthday;
            private int growth;
            /**
             * credit is a String, while the scores in MyCreditBean are ints, so parse it before
             * doing arithmetic.
             */
            private String credit;
            /**
             * An unset value reads as 0, the same as "not verified", so the two cases cannot be
             * told apart.
             */
            private int status;
            private String truename;
            private String card_id;
            /**
             * Deposit flag; it reads false both when nothing is paid and when the value was never
             * set.
             */
            private boolean deposit;

            public void setImg(String img) {
                this.img = img;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setGrowth(int growth) {
                this.growth = growth;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public void setDeposit(boolean deposit) {
                this.deposit = deposit;
            }

            public String getImg() {
                return img;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getGrowth() {
                return growth;
            }

            public String getCredit() {
                return credit;
            }

            public int getStatus() {
                return status;
            }

            public String getTruename() {
                return truename;
            }

            public String getCard_id() {
                return card_id;
            }

            public boolean isDeposit() {
                return deposit;
            }
        }
    }
}
