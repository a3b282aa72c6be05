/*
 * Read-only container for a list of offline payments: the outer object carries a status, a success
 * flag, a message and a list of DataBean, each DataBean holds a list of ListBean rows, and each
 * row holds one payment's order id, shop title, amounts, points, pay method and creation time. No
 * constructor or setter assigns a field, so unset fields keep Java defaults: null strings and
 * lists, false, 0.0.
 */
package com.solnelor.yiheuser.utils.scancode;

import java.util.List;

/**
 * The user's offline payments: {status, success, msg, data:[{list[]}]}. Only data[0] is read.
 */
public class GoodPayBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One offline payment. point: the points used.
         */
        public static class ListBean {

            private String order_id;
            private String shop_title;
            /**
             * Amounts are doubles here; ConvertDoubleUtils.convertDouble shows them with two
             * decimals, e.g. 12.5 as "12.50".
             */
            private double paid_price;
            private double point;
            private String pay_method;
            private String created_at;
            private double total_price;

            public String getOrder_id() {
                return order_id;
            }

            public String getShop_title() {
                return shop_title;
            }

            public double getPaid_price() {
                return paid_price;
            }

            public double getPoint() {
                return point;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getCreated_at() {
                return created_at;
            }

            public double getTotal_price() {
                return total_price;
            }
        }
    }
}
