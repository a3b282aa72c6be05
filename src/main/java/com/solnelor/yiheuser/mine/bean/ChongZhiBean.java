/*
 * Holds the recharge reply: the shared envelope plus one DataEntity that carries a single order
 * number string.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the recharge request: data.snid is the order to pay.
 */
public class ChongZhiBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * A single object, not a list as in most replies here; it is null until setData runs, so
     * getData().getSnid() needs a null check first.
     */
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
        private String snid;

        public void setSnid(String snid) {
            this.snid = snid;
        }

        public String getSnid() {
            return snid;
        }
    }
}
