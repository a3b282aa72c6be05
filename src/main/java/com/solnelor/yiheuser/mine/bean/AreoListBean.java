/*
 * Holds the address list reply: the shared envelope and a list of address entries, each with an
 * id, a default marker, the receiver's name, mobile and detail. The getters and setters only store
 * and return values; no entry is checked or sorted, so finding the default means scanning the list
 * for it.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the address list request. An entry is also turned back into JSON for the
 * web page that asked for an address.
 */
public class AreoListBean {
    /**
     * A String, while each entry's own status is an int; the two fields share a name but are read
     * separately.
     */
    private String status;
    private boolean success;
    private String msg;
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

    /**
     * One delivery address; status 1 marks the default one.
     */
    public static class DataEntity {
        private int id;
        /**
         * Stays 0 when never set, so an entry without this value is read as not being the default.
         */
        private int status;
        private String username;
        private String mobile;
        private String detail;

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetail() {
            return detail;
        }
    }
}
