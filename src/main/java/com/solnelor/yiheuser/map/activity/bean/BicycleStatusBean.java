/*
 * Holds the ride state reply: getData's first DataEntity gives the current time and an OrderEntity
 * for the latest ride. Setters let the whole tree be filled or changed piece by piece.
 */
package com.solnelor.yiheuser.map.activity.bean;

import java.util.List;

/**
 * Reply of the ride state request: data[0].order is the latest ride (status 1
 * riding, 2 fault, 3 ended); times are Unix seconds.
 */
public class BicycleStatusBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * A reader takes get(0); an empty list makes that throw.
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
         * Unix seconds in an int; subtracting the order's start_time gives how long a ride has
         * run: 1000 − 400 = 600 seconds, ten minutes.
         */
        private int current_time;
        private OrderEntity order;

        public void setCurrent_time(int current_time) {
            this.current_time = current_time;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public int getCurrent_time() {
            return current_time;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public static class OrderEntity {
            private int status;
            private int pay_status;
            /**
             * start_time and end_time are int seconds, at most 2147483647; to build a
             * java.util.Date, multiply by 1000L, not 1000, since 1500000000 * 1000 overflows an
             * int.
             */
            private int start_time;
            private int end_time;
            /**
             * A String, so it keeps any leading zeros or letters that a numeric type would lose.
             */
            private String order_sn;
            private String bicycle_number;

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setBicycle_number(String bicycle_number) {
                this.bicycle_number = bicycle_number;
            }

            public int getStatus() {
                return status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getBicycle_number() {
                return bicycle_number;
            }
        }
    }
}
