/*
 * Holds the unlock reply: getData's first DataEntity gives the new ride's order_sn and
 * bicycle_number along with its start and current time. Setters allow filling it piece by piece.
 */
package com.solnelor.yiheuser.map.activity.bean;

import java.util.List;

/**
 * Reply of the unlock request: data[0] is the ride just started.
 */
public class UnlockBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Only the first entry is read; an empty list makes get(0) throw.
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
         * start_time and current_time are strings, unlike BicycleStatusBean's int seconds; elapsed
         * time needs both parsed first, e.g. Long.parseLong("1000") - Long.parseLong("400") = 600.
         */
        private String start_time;
        private String current_time;
        /**
         * A String like BicycleStatusBean's order_sn, so the two can be compared with equals, not
         * ==.
         */
        private String order_sn;
        private String bicycle_number;

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setBicycle_number(String bicycle_number) {
            this.bicycle_number = bicycle_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getCurrent_time() {
            return current_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getBicycle_number() {
            return bicycle_number;
        }
    }
}
