package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of both steps of changing the bound mobile: only the envelope is read.
 */
public class ChangePhoneFirstBean {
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
