/*
 * Holds the upload token reply: the envelope plus a list of DataEntity entries, each with one
 * token string.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the upload token request: data[0].token is the Qiniu upload token.
 */
public class TokenBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Reading getData().get(0) throws IndexOutOfBoundsException on an empty list and
     * NullPointerException when the list is null, so check both first.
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
        private String token;

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
