/*
 * Holds the logistics reply: the envelope, a DataEntity wrapping one KuaidiEntity, and under it a
 * list of ListEntity steps, each with a remark and a time. The path to a step is
 * getData().getKuaidi().getList().get(i), and each link in that chain may be null. All fields are
 * Strings or lists, stored and returned without checks or parsing.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the logistics request: data.kuaidi is the delivery; type "1" means the
 * shop delivers itself, status "1" means signed for.
 */
public class WuLiuBean {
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
        private KuaidiEntity kuaidi;

        public void setKuaidi(KuaidiEntity kuaidi) {
            this.kuaidi = kuaidi;
        }

        public KuaidiEntity getKuaidi() {
            return kuaidi;
        }

        public static class KuaidiEntity {
            /**
             * type and status are Strings, so test them with equals("1"); == compares references
             * and can miss an equal value.
             */
            private String type;
            private String name;
            private String mobile;
            private String status;
            /**
             * Every value in this holder is a String, mobile and no included, so any leading zeros
             * are kept.
             */
            private String no;
            private String company;
            /**
             * Steps are kept in the order they were set; nothing here sorts them by datetime.
             */
            private List<ListEntity> list;

            public void setType(String type) {
                this.type = type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getStatus() {
                return status;
            }

            public String getNo() {
                return no;
            }

            public String getCompany() {
                return company;
            }

            public List<ListEntity> getList() {
                return list;
            }

            public static class ListEntity {
                private String remark;
                /**
                 * The step time is a String; text order matches time order only when every value
                 * uses the same fixed-width format.
                 */
                private String datetime;

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setDatetime(String datetime) {
                    this.datetime = datetime;
                }

                public String getRemark() {
                    return remark;
                }

                public String getDatetime() {
                    return datetime;
                }
            }
        }
    }
}
