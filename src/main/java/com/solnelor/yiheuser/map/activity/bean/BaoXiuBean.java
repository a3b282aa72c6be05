/*
 * Holds the fault report reply's status, success flag and message, with setters as well as getters
 * so it can be filled field by field and then read.
 */
package com.solnelor.yiheuser.map.activity.bean;

/**
 * Reply of the fault report: only the envelope is read.
 */
public class BaoXiuBean {
    private String status;
    private boolean success;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
}
