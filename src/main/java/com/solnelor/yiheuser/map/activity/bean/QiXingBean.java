/*
 * Holds the end-of-ride reply: getData's first DataBean has a UserBean with account and jifen, a
 * PayPriceBean with integral_price and real_price, and the ride's length, bike number and start
 * time as strings.
 */
package com.solnelor.yiheuser.map.activity.bean;

import java.util.List;

/**
 * Reply of the end-of-ride request: data[0] holds the ride, the user's balance and
 * points, and the price to pay.
 */
public class QiXingBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Named DataBean here, not DataEntity as in the sibling replies; an empty list makes get(0)
     * throw.
     */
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
        private UserBean user;
        private PayPriceBean pay_price;
        /**
         * time_length and start_time are strings here, while BicycleStatusBean holds times as
         * ints, so code that moves a time between the two must convert it.
         */
        private String time_length;
        private String bicycle_number;
        private String start_time;

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setPay_price(PayPriceBean pay_price) {
            this.pay_price = pay_price;
        }

        public void setTime_length(String time_length) {
            this.time_length = time_length;
        }

        public void setBicycle_number(String bicycle_number) {
            this.bicycle_number = bicycle_number;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public UserBean getUser() {
            return user;
        }

        public PayPriceBean getPay_price() {
            return pay_price;
        }

        public String getTime_length() {
            return time_length;
        }

        public String getBicycle_number() {
            return bicycle_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public static class UserBean {
            /**
             * account and jifen are ints, so they hold whole units only; ShopPayScoreBean's jifen
             * is a double, so the two are not interchangeable.
             */
            private int account;
            private int jifen;

            public void setAccount(int account) {
                this.account = account;
            }

            public void setJifen(int jifen) {
                this.jifen = jifen;
            }

            public int getAccount() {
                return account;
            }

            public int getJifen() {
                return jifen;
            }
        }

        public static class PayPriceBean {
            /**
             * Two parts of the price; nothing here adds them or checks them against account or
             * jifen, so that arithmetic lives with the code that reads them.
             */
            private int integral_price;
            private int real_price;

            public void setIntegral_price(int integral_price) {
                this.integral_price = integral_price;
            }

            public void setReal_price(int real_price) {
                this.real_price = real_price;
            }

            public int getIntegral_price() {
                return integral_price;
            }

            public int getReal_price() {
                return real_price;
            }
        }
    }
}
