/*
 * Holds the shop-details reply as read-only fields that follow the JSON nesting: the envelope,
 * then one DataEntity with a ShopEntity object, a list of goods categories and an ImagesEntity
 * object. Goods are reached through two levels, category and then ListEntity, and the banner
 * images sit one level below ImagesEntity.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Shop details: {status, success, msg, data:[{shop{}, goods[], images{img[]}}]}. Only data[0] is read.
 */
public class MerchantDetailsBean {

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

    public static class DataEntity {

        private ShopEntity shop;
        private List<GoodsEntity> goods;
        /**
         * images is a single object, not a list; the list of addresses is its img field.
         */
        private ImagesEntity images;

        public ShopEntity getShop() {
            return shop;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public ImagesEntity getImages() {
            return images;
        }

        /**
         * The shop. qq holds one or more QQ numbers separated by commas; mobel is its phone.
         */
        public static class ShopEntity {

            /**
             * id is a primitive int here, so it reads 0 when never set, unlike the String ids used
             * for goods.
             */
            private int id;
            private String title;
            private String logo_img;
            /**
             * pingfen and price are doubles and read 0.0 when never set.
             */
            private double pingfen;
            private double price;
            private String address;
            private String notice;
            private String work_date;
            /**
             * For example "111,222" holds two numbers, and a value with no comma holds a single
             * number.
             */
            private String qq;
            private String mobel;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLogo_img() {
                return logo_img;
            }

            public double getPingfen() {
                return pingfen;
            }

            public double getPrice() {
                return price;
            }

            public String getAddress() {
                return address;
            }

            public String getNotice() {
                return notice;
            }

            public String getWork_date() {
                return work_date;
            }

            public String getQq() {
                return qq;
            }

            public String getMobel() {
                return mobel;
            }
        }

        /**
         * One goods category of the shop with its goods.
         */
        public static class GoodsEntity {

            private String name;
            /**
             * list holds the goods of this category, so two categories of three goods each give
             * six ListEntity rows in total.
             */
            private List<ListEntity> list;

            public String getName() {
                return name;
            }

            public List<ListEntity> getList() {
                return list;
            }

            public static class ListEntity {

                private String id;
                private String name;
                private String img;
                /**
                 * Both prices are doubles, for example sell_price 9.9 beside market_price 19.9,
                 * and each reads 0.0 when never set.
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

        /**
         * The banner images of the shop.
         */
        public static class ImagesEntity {

            /**
             * img is a list of plain String addresses with no wrapper objects, unlike the
             * ImagesEntity in GoodsBean.
             */
            private List<String> img;

            public List<String> getImg() {
                return img;
            }
        }
    }
}
