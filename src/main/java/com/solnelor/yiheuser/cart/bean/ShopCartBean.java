/*
 * Holds the cart as a list of shops, each with its goods, plus a status, a success flag and a
 * message. Besides the stored values, ShopEntity and GoodsEntity each keep an isCheck flag that
 * starts false, and ShopEntity keeps a hejiMoney subtotal that starts at 0.0. MyShopAdapter binds
 * its check boxes from these flags.
 */
package com.solnelor.yiheuser.cart.bean;

import java.util.List;

public class ShopCartBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * data stays null until setData. MyShopAdapter walks such a list and needs a non-null goods
     * list in every entry.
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
     * One shop with its goods, shown by MyShopAdapter as a shop row followed by its goods rows.
     */
    public static class DataEntity {

        private ShopEntity shop;
        private List<GoodsEntity> goods;

        public void setShop(ShopEntity shop) {
            this.shop = shop;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        public ShopEntity getShop() {
            return shop;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public static class ShopEntity {

            private int id;
            private String title;
            /**
             * Starts false, so a fresh cart shows every shop unchecked until setIsCheck changes
             * it.
             */
            private boolean isCheck = false;
            /**
             * Reads 0.0 until setHejiMoney stores a value; nothing in this class derives it from
             * the goods.
             */
            private double hejiMoney;

            public double getHejiMoney() {
                return hejiMoney;
            }

            public void setHejiMoney(double hejiMoney) {
                this.hejiMoney = hejiMoney;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setIsCheck(boolean check) {
                isCheck = check;
            }
        }

        public static class GoodsEntity {

            private int cart_id;
            private int num;
            private String name;
            private String list_img;
            /**
             * A primitive double, so it is 0.0 when unset and MyShopAdapter can format it without
             * a null check.
             */
            private double sell_price;
            private double market_price;
            private int store_num;
            /**
             * Must be non-null when a row is bound, because MyShopAdapter calls equals on it; an
             * empty string shows as no spec.
             */
            private String spec_array;
            /**
             * Starts false; MyShopAdapter sets each goods box from it whenever a row is bound.
             */
            private boolean isCheck = false;

            public boolean isCheck() {
                return isCheck;
            }

            public void setIsCheck(boolean check) {
                isCheck = check;
            }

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

            public void setSell_price(double sell_price) {
                this.sell_price = sell_price;
            }

            /**
             * Takes an int that widens into the double field, so setMarket_price(12) makes
             * getMarket_price return 12.0.
             */
            public void setMarket_price(int market_price) {
                this.market_price = market_price;
            }

            public void setStore_num(int store_num) {
                this.store_num = store_num;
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

            public double getSell_price() {
                return sell_price;
            }

            public double getMarket_price() {
                return market_price;
            }

            public int getStore_num() {
                return store_num;
            }

            public String getSpec_array() {
                return spec_array;
            }
        }
    }
}
