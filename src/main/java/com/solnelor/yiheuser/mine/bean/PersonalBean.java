/*
 * Holds the profile summary reply: the envelope, then one DataEntity that bundles a count, a
 * mobile number, a UserEntity and an OrderEntity. The user and order parts are separate nested
 * holders reached through data, e.g. getData().getUser().getNickname(). Each level of that chain
 * may be null if it was never set. No method computes anything; getters return what setters
 * stored, and numeric fields default to 0.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the profile summary: data is one object with the unread message count,
 * the service phone, the user and the order counts by state.
 */
public class PersonalBean {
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
         * Unread message count; 0 means either no unread messages or no value set, since an int
         * field starts at 0.
         */
        private int count;
        /**
         * This phone number is separate from UserEntity.mobile below; the two fields are set
         * independently.
         */
        private String mobile;
        private UserEntity user;
        private OrderEntity order;

        public void setCount(int count) {
            this.count = count;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public int getCount() {
            return count;
        }

        public String getMobile() {
            return mobile;
        }

        public UserEntity getUser() {
            return user;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public static class UserEntity {
            private String img;
            /**
             * jifen and account are doubles and may carry fractions, so format them before
             * showing; otherwise a value of 12 prints as "12.0".
             */
            private double jifen;
            private double account;
            private String nickname;
            /**
             * growth is an int here, while the bill entries in MyQianBaoBean keep growth as a
             * String.
             */
            private int growth;
            /**
             * ticketcount is a String, so parse it before comparing or adding, e.g.
             * Integer.parseInt("3") gives 3.
             */
            private String ticketcount;
            private String mobile;
            /**
             * The user status is an int, unlike the envelope status, which is a String.
             */
            private int status;

            public void setImg(String img) {
                this.img = img;
            }

            public void setJifen(double jifen) {
                this.jifen = jifen;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setGrowth(int growth) {
                this.growth = growth;
            }

            public void setTicketcount(String ticketcount) {
                this.ticketcount = ticketcount;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getImg() {
                return img;
            }

            public double getJifen() {
                return jifen;
            }

            public double getAccount() {
                return account;
            }

            public String getNickname() {
                return nickname;
            }

            public int getGrowth() {
                return growth;
            }

            public String getTicketcount() {
                return ticketcount;
            }

            public String getMobile() {
                return mobile;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class OrderEntity {
            /**
             * Each field is one int count, so a combined count is their sum, e.g. 1 + 2 + 0 + 3 +
             * 0 = 6.
             */
            private int payment;
            private int fahuo;
            private int shouhuo;
            private int assess;
            private int refund;

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public void setFahuo(int fahuo) {
                this.fahuo = fahuo;
            }

            public void setShouhuo(int shouhuo) {
                this.shouhuo = shouhuo;
            }

            public void setAssess(int assess) {
                this.assess = assess;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }

            public int getPayment() {
                return payment;
            }

            public int getFahuo() {
                return fahuo;
            }

            public int getShouhuo() {
                return shouhuo;
            }

            public int getAssess() {
                return assess;
            }

            public int getRefund() {
                return refund;
            }
        }
    }
}
