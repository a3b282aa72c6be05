/*
 * Holds the points exchange records: the shared envelope plus a list of entries with goods name,
 * creation time and points, all stored as given.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the points exchange record list.
 */
public class DuiHuanBean {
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
        private String goods_name;
        /**
         * The time stays a String; the bean parses no date, so its format is whatever the reply
         * sent.
         */
        private String created_at;
        /**
         * Points are text here but a double in JiFenBean, so summing them needs
         * Double.parseDouble, which throws NumberFormatException on a non-numeric value.
         */
        private String jifen;

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getJifen() {
            return jifen;
        }
    }
}
