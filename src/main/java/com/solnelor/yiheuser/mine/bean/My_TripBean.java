/*
 * Holds the ride list reply: the envelope fields plus a list of DataBean rides. Each ride has a
 * bicycle number, a creation time, a price, and int codes for duration, payment state and payment
 * type. Values are stored and returned unchanged.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the ride list; time_length is in seconds, pay_type 1 points, 2 balance,
 * 3 Alipay, 4 WeChat.
 */
public class My_TripBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bicycle_number;
        private String created_at;
        /**
         * The price is a String, so sums or comparisons need parsing first, e.g.
         * Double.parseDouble("3.50") gives 3.5.
         */
        private String money;
        /**
         * To show minutes and seconds, 125 gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
         */
        private int time_length;
        private int pay_status;
        /**
         * An unset pay_type reads as 0, which matches none of the four codes, so a switch over it
         * needs a default case.
         */
        private int pay_type;

        public void setBicycle_number(String bicycle_number) {
            this.bicycle_number = bicycle_number;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getBicycle_number() {
            return bicycle_number;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMoney() {
            return money;
        }

        public int getTime_length() {
            return time_length;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getPay_type() {
            return pay_type;
        }
    }
}
