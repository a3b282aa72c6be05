/*
 * Carries only the envelope fields status, success and msg, with no data part. Each getter returns
 * what its setter stored, and success is false until set.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the deposit refund request: only the envelope is read.
 */
public class TuiBean {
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
