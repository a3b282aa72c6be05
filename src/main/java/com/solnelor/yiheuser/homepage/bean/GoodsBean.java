/*
 * Holds the goods-details reply as read-only fields that follow the JSON nesting: the envelope,
 * then one DataEntity with an InfoEntity object, a list of ImagesEntity, a list of SpecEntity and
 * the shoucang flag. Only getters exist, so the values are read once the fields are filled.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Goods details: {status, success, msg, data:[{info{}, images[], spec[], shoucang}]}. Only data[0] is read.
 */
public class GoodsBean {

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

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * shoucang is "1" when the user has collected the goods, "0" when not.
     */
    public static class DataEntity {

        private InfoEntity info;
        /**
         * images wraps each address in an ImagesEntity with a single image field, so an address is
         * read as getImages().get(i).getImage().
         */
        private List<ImagesEntity> images;
        private List<SpecEntity> spec;
        /**
         * shoucang is a String, so compare it with equals("1") and not with ==; it is null when
         * never set.
         */
        private String shoucang;

        public InfoEntity getInfo() {
            return info;
        }

        public List<ImagesEntity> getImages() {
            return images;
        }

        public List<SpecEntity> getSpec() {
            return spec;
        }

        public String getShoucang() {
            return shoucang;
        }

        public static class InfoEntity {

            private String name;
            /**
             * sell_price is a double, for example 12.5, and reads 0.0 when never set.
             */
            private double sell_price;
            /**
             * store_num is a primitive int, so a reply without it reads 0.
             */
            private int store_num;
            private String memo;
            /**
             * shop_id is a String here, while the shop id in MerchantDetailsBean is an int.
             */
            private String shop_id;

            public String getName() {
                return name;
            }

            public double getSell_price() {
                return sell_price;
            }

            public int getStore_num() {
                return store_num;
            }

            public String getMemo() {
                return memo;
            }

            public String getShop_id() {
                return shop_id;
            }
        }

        public static class ImagesEntity {

            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * One specification of the goods; value holds its choices separated by commas.
         */
        public static class SpecEntity {

            private String id;
            private String name;
            private String type;
            /**
             * For example "S,M,L" holds three choices; a value with no comma holds a single
             * choice.
             */
            private String value;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
