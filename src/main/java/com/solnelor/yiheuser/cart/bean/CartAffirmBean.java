/*
 * Holds a nested data tree: a status, a success flag and a message, plus a data list whose entries
 * each carry an address, a jifen value and a list of per-shop blocks. Each block pairs a shop with
 * its express options and its goods. Every type is a plain holder: getters return what the
 * matching setter stored, and nothing is checked or derived. Fields left unset keep Java defaults,
 * which are null for objects and lists and 0 for int and double.
 */
package com.solnelor.yiheuser.cart.bean;

import java.util.List;

public class CartAffirmBean {

    /**
     * status is a String and success a boolean, stored apart. Nothing keeps them consistent, and
     * success reads false until set.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * data stays null until setData. getData hands back that same list, so edits made through it
     * change this bean.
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
     * One entry of data, holding a delivery address, jifen and the per-shop list.
     */
    public static class DataEntity {

        private AddressEntity address;
        /**
         * A primitive double, so an unset jifen reads 0.0 rather than null.
         */
        private double jifen;
        /**
         * list stays null until setList, so callers iterating it must check for null first.
         */
        private List<ListEntity> list;

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public double getJifen() {
            return jifen;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Address record: numeric ids default to 0 and text parts to null when absent.
         */
        public static class AddressEntity {

            /**
             * id and user_id are separate ints. An unset one reads 0, which callers cannot tell
             * apart from a real 0.
             */
            private int id;
            private int user_id;
            /**
             * Each region is held twice, as a name and an int id (province and province_id, city
             * and city_id, area and area_id). They are set independently, with no check that they
             * match.
             */
            private String province;
            private int province_id;
            private String city;
            private int city_id;
            private String area;
            private int area_id;
            private String detail;
            /**
             * mobile and telephone are separate strings; either may be null while the other is
             * set.
             */
            private String mobile;
            private String telephone;
            private String username;
            /**
             * This status is an int, unlike the outer String status.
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
         * One shop block: the shop, its express options and its goods, each null until set.
         */
        public static class ListEntity {

            private ShopEntity shop;
            /**
             * express is a list, so a shop can carry several options or none.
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

            /**
             * Holds shop settings only; unlike ShopCartBean's ShopEntity, it has no check flag or
             * subtotal.
             */
            public static class ShopEntity {

                private int id;
                private String title;
                private String memo;
                private String invoice_title;
                /**
                 * delivery_type and delivery_type2 are two independent ints in this class, and
                 * both read 0 when unset.
                 */
                private int delivery_type;
                private int delivery_type2;
                private int can_kfp;

                public void setId(int id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public void setInvoice_title(String invoice_title) {
                    this.invoice_title = invoice_title;
                }

                public void setDelivery_type(int delivery_type) {
                    this.delivery_type = delivery_type;
                }

                public void setDelivery_type2(int delivery_type2) {
                    this.delivery_type2 = delivery_type2;
                }

                public void setCan_kfp(int can_kfp) {
                    this.can_kfp = can_kfp;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getMemo() {
                    return memo;
                }

                public String getInvoice_title() {
                    return invoice_title;
                }

                public int getDelivery_type() {
                    return delivery_type;
                }

                public int getDelivery_type2() {
                    return delivery_type2;
                }

                public int getCan_kfp() {
                    return can_kfp;
                }
            }

            /**
             * One express option of a shop.
             */
            public static class ExpressEntity {

                private int shop_id;
                private String if_delivery;
                /**
                 * price is a boxed Double, so it stays null when unset, and unboxing it into a
                 * double then throws NullPointerException.
                 */
                private Double price;
                /**
                 * weight is a primitive int and reads 0 when unset.
                 */
                private int weight;

                public void setPrice(Double price) {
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

                public Double getPrice() {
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
             * One goods line. sell_price and market_price are boxed Double here, while
             * ShopCartBean.GoodsEntity uses primitive double.
             */
            public static class GoodsEntity {

                /**
                 * cart_id and num read 0 when unset.
                 */
                private int cart_id;
                private int num;
                private String name;
                private String list_img;
                private Double sell_price;
                private Double market_price;
                /**
                 * store_num and weight are plain ints, and nothing checks them against num.
                 */
                private int store_num;
                private int weight;
                /**
                 * The spec is kept as a single String, null until set.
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

                public void setNum(int num) {
                    this.num = num;
                }

                public void setSell_price(Double sell_price) {
                    this.sell_price = sell_price;
                }

                public void setMarket_price(Double market_price) {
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

                public int getNum() {
                    return num;
                }

                public Double getSell_price() {
                    return sell_price;
                }

                public Double getMarket_price() {
                    return market_price;
                }

                public int getStore_num() {
                    return store_num;
                }

                public int getWeight() {
                    return weight;
                }

                /**
                 * Returns null when the spec was never set, so callers comparing it must guard
                 * against null.
                 */
                public String getSpec_array() {
                    return spec_array;
                }
            }
        }
    }
}
