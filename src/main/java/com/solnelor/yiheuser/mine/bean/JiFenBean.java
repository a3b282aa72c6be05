/*
 * Holds the points record reply: the shared envelope plus a list of records, each with a time, a
 * memo and two amounts. Values are stored and returned as given, and nothing adds them up.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the points record list; jifen and lottery are signed amounts.
 */
public class JiFenBean {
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
        private String created_at;
        private String memo;
        /**
         * A double that is 0.0 until set; a negative value keeps its sign, e.g. -20.0, so a
         * display that prefixes "+" has to test the sign first.
         */
        private double jifen;
        /**
         * Defaults to 0.0 like jifen and is read apart from it, so one record can carry both
         * amounts.
         */
        private double lottery;

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public void setLottery(double lottery) {
            this.lottery = lottery;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMemo() {
            return memo;
        }

        public double getJifen() {
            return jifen;
        }

        public double getLottery() {
            return lottery;
        }
    }
}
