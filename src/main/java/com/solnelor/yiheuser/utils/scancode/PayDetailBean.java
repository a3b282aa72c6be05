/*
 * Read-only container for the details of one offline payment: the outer object carries a status, a
 * success flag, a message and a list of DataBean, and each DataBean pairs an OrderInfoBean (amount
 * paid, serial and trade numbers, pay time, method, points) with a ShopBean (title, phone,
 * address, image). Nothing assigns the fields in this class, so unset values stay null, false or
 * 0.0.
 */
package com.solnelor.yiheuser.utils.scancode;

import java.util.List;

/**
 * One offline payment: {status, success, msg, data:[{order_info{}, shop{}}]}. Only data[0] is read.
 */
public class PayDetailBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * May be null or empty, so check it before reading the first entry.
     */
    private List<DataBean> data;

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

        /**
         * Either part can be null when the response leaves it out, so check each one before
         * reading its fields.
         */
        private OrderInfoBean order_info;
        private ShopBean shop;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * pay_time is in Unix seconds; point and integral are numbers written as text.
         */
        public static class OrderInfoBean {

            private double paid_price;
            private String snid;
            private String trade_no;
            /**
             * HelperUtils.getStrTime turns this into "yyyy-MM-dd" and returns the text unchanged
             * when it is not a number.
             */
            private String pay_time;
            private String pay_method;
            /**
             * Parse these before doing any arithmetic: unlike paid_price they are strings, so text
             * that is not a number must be handled.
             */
            private String point;
            private String integral;

            public double getPaid_price() {
                return paid_price;
            }

            public String getSnid() {
                return snid;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getPoint() {
                return point;
            }

            public String getIntegral() {
                return integral;
            }
        }

        public static class ShopBean {

            private String title;
            private String phone;
            private String address;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
