/*
 * Holds the "about us" reply as a mutable envelope plus a list of contact entries, with one getter
 * and one setter per field and no logic of its own. Setters store the references they are given
 * and getters return them unchanged, so a caller that edits the returned list edits the bean.
 * Every field starts at its Java default (null, or false for success) until its setter runs.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the "about us" request: data[0] holds the contact details and the
 * current Android version.
 */
public class AbuotBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; a reader of data[0] has to rule out both null and an empty list
     * first.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String weixin;
        private String email;
        private String business;
        private String androidversion;

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setAndroidversion(String androidversion) {
            this.androidversion = androidversion;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getEmail() {
            return email;
        }

        public String getBusiness() {
            return business;
        }

        public String getAndroidversion() {
            return androidversion;
        }
    }
}
