/*
 * Holds the recharge bonus reply: the envelope plus a DataEntity with one integral value, stored
 * and returned as given.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the recharge bonus request: data.integral is the points a recharge gives.
 */
public class ReturnJiFenBean {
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
         * A String, so using it as a number needs parsing, e.g. Integer.parseInt("50") gives 50.
         * It is null if no data was set.
         */
        private String integral;

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
