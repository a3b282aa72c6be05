/*
 * Holds the fault cause list reply; each DataEntity pairs an id and a name with an isSelect flag
 * set through setIsSelect, so the same objects serve both as the list shown and as the record of
 * which causes were ticked, which can then be gathered by id.
 */
package com.solnelor.yiheuser.map.activity.bean;

import java.util.List;

/**
 * Reply of the fault cause list. isSelect is kept on the client only: it marks the
 * causes the user ticked.
 */
public class FixCauseBean {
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

    public static class DataEntity {
        /**
         * ids are ints, so the ticked causes can be gathered as numbers, e.g. 1 and 3.
         */
        private int id;
        private String name;
        /**
         * Defaults to false, so objects from a fresh reply start unticked, and ticks made on an
         * earlier list are not carried over.
         */
        private boolean isSelect;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }
    }
}
