/*
 * Holds the plain reply envelope whose data is a list of entries that carry only an id, with
 * getters and setters and nothing else.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * The plain reply envelope: {"status": ..., "success": ..., "msg": ..., "data": [{"id": ...}]}.
 */
public class BaseBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until set; a caller reading data.get(0).getId() checks for null and for size first.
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
        /**
         * A String, so ids compare as text: "7".equals("07") is false.
         */
        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
