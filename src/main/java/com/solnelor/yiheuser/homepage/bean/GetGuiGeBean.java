/*
 * Mirrors a response made of a status, a success flag, a message and a list of entries. Each entry
 * carries ids, a product number, spec text, stock counts, prices and images. Every field is read
 * and written only through its paired getter and setter, with no checks and no defaults beyond
 * Java's.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

public class GetGuiGeBean {

    private String status;
    /**
     * success and status are stored independently; nothing here keeps them consistent with each
     * other.
     */
    private boolean success;
    private String msg;

    /**
     * Stays null until setData is called; no empty list is created by default.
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
     * Plain holder for one element of data; int fields default to 0 and doubles to 0.0 when never
     * set.
     */
    public static class DataEntity {
        private int id;
        private int goods_id;
        private String products_no;
        /**
         * spec_array is kept as a single String rather than a list, so any structure inside it
         * must be parsed by the caller.
         */
        private String spec_array;
        private int store_num;
        private int true_num;
        /**
         * Prices are doubles, so values such as 0.1 may not be exact and need rounding before
         * display.
         */
        private double market_price;
        private double sell_price;
        private String spec_md5;
        /**
         * The element type is left open as List<?>, so callers must cast each item to whatever the
         * parser produced.
         */
        private List<?> img;

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setProducts_no(String products_no) {
            this.products_no = products_no;
        }

        public void setSpec_array(String spec_array) {
            this.spec_array = spec_array;
        }

        public void setStore_num(int store_num) {
            this.store_num = store_num;
        }

        public void setTrue_num(int true_num) {
            this.true_num = true_num;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public void setSpec_md5(String spec_md5) {
            this.spec_md5 = spec_md5;
        }

        public void setImg(List<?> img) {
            this.img = img;
        }

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getProducts_no() {
            return products_no;
        }

        public String getSpec_array() {
            return spec_array;
        }

        public int getStore_num() {
            return store_num;
        }

        public int getTrue_num() {
            return true_num;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getSell_price() {
            return sell_price;
        }

        public String getSpec_md5() {
            return spec_md5;
        }

        public List<?> getImg() {
            return img;
        }
    }
}
