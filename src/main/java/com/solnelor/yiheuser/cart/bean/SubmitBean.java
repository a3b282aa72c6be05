/*
 * Holds a nested result object for a cart submit: a status string, a success flag, a message and a
 * list of DataEntity records. Each DataEntity carries one AddressEntity, an int jifen and a list
 * of ListEntity groups, and each group pairs a ShopEntity with its ExpressEntity and GoodsEntity
 * lists. Every type is a plain holder: setters store the argument as given and getters return it,
 * with no checks, defaults or copies. Fields that are never set keep Java defaults, so a reader of
 * an unfilled object gets null for strings and lists, 0 for ints and false for isSuccess, and must
 * guard for those before iterating or parsing.
 */
package com.solnelor.yiheuser.cart.bean;

import java.util.List;

/**
 * Top level of the result. success and status are stored separately and nothing here ties one to
 * the other, so a caller has to choose which one it checks.
 */
public class SubmitBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData is called. setData keeps the caller's list object itself, so later
     * changes to that list show through getData.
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

    /**
     * Static nested, so instances need no enclosing SubmitBean and can be built on their own.
     */
    public static class DataEntity {

        /**
         * A single address per DataEntity, unlike the list fields beside it, and null when unset.
         */
        private AddressEntity address;
        /**
         * A plain int, so an absent value reads as 0 rather than as missing.
         */
        private int jifen;
        /**
         * Each ListEntity is one group of shop, express and goods data.
         */
        private List<ListEntity> list;

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public int getJifen() {
            return jifen;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * The province, city and area names are kept as text next to their int ids. The two are
         * set separately, so nothing keeps a name and its id in step.
         */
        public static class AddressEntity {

            private int id;
            private int user_id;
            private String province;
            private int province_id;
            private String city;
            private int city_id;
            private String area;
            private int area_id;
            private String detail;
            /**
             * mobile and telephone are separate strings, and either may be null when unset.
             */
            private String mobile;
            private String telephone;
            private String username;
            /**
             * An int status, distinct from the String status on SubmitBean.
             */
            private int status;

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getProvince() {
                return province;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getCity() {
                return city;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getArea() {
                return area;
            }

            public int getArea_id() {
                return area_id;
            }

            public String getDetail() {
                return detail;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getUsername() {
                return username;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * Groups one shop with its express entries and its goods. All three are null until set.
         */
        public static class ListEntity {

            private ShopEntity shop;
            /**
             * A list, so one shop may carry several express entries. Each entry has its own
             * shop_id, which is stored independently of shop.getId().
             */
            private List<ExpressEntity> express;
            private List<GoodsEntity> goods;

            public void setShop(ShopEntity shop) {
                this.shop = shop;
            }

            public void setExpress(List<ExpressEntity> express) {
                this.express = express;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            public ShopEntity getShop() {
                return shop;
            }

            public List<ExpressEntity> getExpress() {
                return express;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public static class ShopEntity {

                private String title;
                private int id;
                /**
                 * delivery_type is an int code whose values are not interpreted anywhere in this
                 * class.
                 */
                private int delivery_type;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setDelivery_type(int delivery_type) {
                    this.delivery_type = delivery_type;
                }

                public String getTitle() {
                    return title;
                }

                public int getId() {
                    return id;
                }

                public int getDelivery_type() {
                    return delivery_type;
                }
            }

            public static class ExpressEntity {

                /**
                 * price is kept as a String here, unlike the int prices in GoodsEntity, so a
                 * caller must parse it before doing arithmetic.
                 */
                private String price;
                /**
                 * if_delivery is also a String rather than a boolean, and no conversion happens
                 * here.
                 */
                private String if_delivery;
                private int shop_id;
                private int weight;

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setIf_delivery(String if_delivery) {
                    this.if_delivery = if_delivery;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                public String getPrice() {
                    return price;
                }

                public String getIf_delivery() {
                    return if_delivery;
                }

                public int getShop_id() {
                    return shop_id;
                }

                public int getWeight() {
                    return weight;
                }
            }

            /**
             * One cart line item: the product's display fields plus its cart_id.
             */
            public static class GoodsEntity {

                private String name;
                private String list_img;
                private int cart_id;
                /**
                 * num is a String while store_num is an int, so comparing quantity with stock
                 * needs num parsed first, e.g. "3" becomes 3.
                 */
                private String num;
                /**
                 * sell_price and market_price are ints, so this type holds no fractional part of a
                 * price.
                 */
                private int sell_price;
                private int market_price;
                private int store_num;
                private int weight;
                /**
                 * spec_array is held as one String and is not split into parts here.
                 */
                private String spec_array;

                public void setName(String name) {
                    this.name = name;
                }

                public void setList_img(String list_img) {
                    this.list_img = list_img;
                }

                public void setCart_id(int cart_id) {
                    this.cart_id = cart_id;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setSell_price(int sell_price) {
                    this.sell_price = sell_price;
                }

                public void setMarket_price(int market_price) {
                    this.market_price = market_price;
                }

                public void setStore_num(int store_num) {
                    this.store_num = store_num;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                public void setSpec_array(String spec_array) {
                    this.spec_array = spec_array;
                }

                public String getName() {
                    return name;
                }

                public String getList_img() {
                    return list_img;
                }

                public int getCart_id() {
                    return cart_id;
                }

                public String getNum() {
                    return num;
                }

                public int getSell_price() {
                    return sell_price;
                }

                public int getMarket_price() {
                    return market_price;
                }

                public int getStore_num() {
                    return store_num;
                }

                public int getWeight() {
                    return weight;
                }

                public String getSpec_array() {
                    return spec_array;
                }
            }
        }
    }
}
