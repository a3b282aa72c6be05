/*
 * Holds the limited-time goods reply as read-only fields that follow the JSON nesting: the
 * envelope, then DataEntity with its banner list and goods list. No setters exist, so the values
 * are only read once the fields are filled.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Limited-time goods page: {status, success, msg, data:[{banner[], goods[]}]}. Only data[0] is read.
 */
public class FinitudeShopBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * data is null when never set, and an empty list has no data[0]; check both before indexing.
     */
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    /**
     * success is a primitive, so if it is never set it reads false, the same as an explicit false.
     */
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

        private List<BannerEntity> banner;
        private List<GoodsEntity> goods;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        /**
         * type 1 opens url in a web page.
         */
        public static class BannerEntity {

            private String img;
            /**
             * type is a primitive int, so a banner without it reads 0, which is not 1.
             */
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class GoodsEntity {

            private String id;
            private String name;
            private String img;
            /**
             * Each goods item has two doubles, for example sell_price 9.9 beside market_price
             * 19.9; each reads 0.0 when never set.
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
}
