/*
 * Holds the chosen-shops reply as read-only fields that follow the JSON nesting: the envelope,
 * then DataEntity with its banner list and shop list. No setters exist, so the values are set on
 * the fields directly and are only read afterwards.
 */
package com.solnelor.yiheuser.ahpublic.bean;

import java.util.List;

/**
 * Chosen shops page: {status, success, msg, data:[{banner[], shop[]}]}. Only data[0] is read.
 */
public class SelectionBean {

    private String status;
    /**
     * success is a primitive boolean, so if it is never set it reads false, the same as an
     * explicit false.
     */
    private boolean success;
    private String msg;
    /**
     * data is null when never set, and an empty list has no data[0]; check both before indexing.
     */
    private List<DataEntity> data;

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

        private List<BannerEntity> banner;
        private List<ShopEntity> shop;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<ShopEntity> getShop() {
            return shop;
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

        /**
         * One chosen shop. juli is the distance in metres, pingfen the rating (0 when none).
         */
        public static class ShopEntity {

            private String id;
            private String title;
            private String logo_wap_img;
            /**
             * pingfen and price are doubles, for example 4.5 and 12.5, and each reads 0.0 when
             * never set.
             */
            private double pingfen;
            private double price;
            /**
             * juli is a double in metres, so 1.5 km arrives as 1500.0.
             */
            private double juli;
            private String memo;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo_wap_img() {
                return logo_wap_img;
            }

            public double getPingfen() {
                return pingfen;
            }

            public double getPrice() {
                return price;
            }

            public double getJuli() {
                return juli;
            }

            public String getMemo() {
                return memo;
            }
        }
    }
}
