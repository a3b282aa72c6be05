/*
 * Holds the parsed category shop list as nested static classes: a two-level category tree in
 * cateall and the shops in shoplist. Fields are read through getters. Only the category classes
 * can also be built by the app: CateoneEntity through its setters and CatetwoEntity through its
 * constructors.
 */
package com.solnelor.yiheuser.ahpublic.bean;

import java.util.List;

/**
 * Shop list by category: {status, success, msg, data:[{cateall[], shoplist[]}]}. Only data[0] is read.
 */
public class MerchantBean {

    private String status;
    private boolean success;
    private String msg;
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

        private List<CateallEntity> cateall;
        private List<ShoplistEntity> shoplist;

        public List<CateallEntity> getCateall() {
            return cateall;
        }

        public List<ShoplistEntity> getShoplist() {
            return shoplist;
        }

        /**
         * A first-level category with its second-level categories.
         */
        public static class CateallEntity {

            private CateoneEntity cateone;
            private List<CatetwoEntity> catetwo;

            public CateoneEntity getCateone() {
                return cateone;
            }

            public List<CatetwoEntity> getCatetwo() {
                return catetwo;
            }

            /**
             * A first-level category. The screens also build one locally for the leading "all" entry (id 0).
             */
            public static class CateoneEntity {

                /**
                 * Category ids are int here, while shop ids and the home page's category ids are
                 * Strings.
                 */
                private int id;
                private String name;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * A second-level category; the screens copy each one with the two-argument constructor.
             */
            public static class CatetwoEntity {

                private int id;
                private String name;

                /**
                 * Java drops the implicit no-argument constructor once another constructor is
                 * declared, so this one keeps CatetwoEntity constructible without arguments.
                 */
                public CatetwoEntity() {
                }

                public CatetwoEntity(int id, String name) {
                    this.id = id;
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * One shop of the list. juli is the distance in metres, pingfen the rating (0 when none), price per person.
         */
        public static class ShoplistEntity {

            private String id;
            private String title;
            private String logo_wap_img;
            /**
             * Rating, price and distance are doubles and keep any fraction the reply sends.
             */
            private double pingfen;
            private double price;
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
