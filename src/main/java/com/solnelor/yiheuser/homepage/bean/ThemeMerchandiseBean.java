/*
 * Holds a goods theme reply as read-only data: getData returns nested lists whose first inner list
 * carries the DataEntity goods, each with an id, a name, an image and two prices.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * A goods theme: {status, success, msg, data:[[...]]}; data[0] is the list of goods.
 */
public class ThemeMerchandiseBean {

    private String status;
    private boolean success;
    private String msg;
    private List<List<DataEntity>> data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<DataEntity>> getData() {
        return data;
    }

    /**
     * Same fields as TodayBargainBean's GoodsEntity, but a separate type, so one can't be passed
     * where the other is expected.
     */
    public static class DataEntity {

        private String id;
        private String name;
        private String img;
        /**
         * Prices are doubles, so an amount like 12.5 keeps its fraction when shown.
         */
        private double sell_price;
        private double market_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public double getSell_price() {
            return sell_price;
        }

        public double getMarket_price() {
            return market_price;
        }
    }
}
