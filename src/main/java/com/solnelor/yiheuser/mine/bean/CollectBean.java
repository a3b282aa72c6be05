/*
 * Holds the favourite goods reply: the shared envelope plus a list of goods, each with an id,
 * image, name and price. Getters return the stored references, so the list handed out is the
 * bean's own.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the favourite goods list.
 */
public class CollectBean {
    private String status;
    private boolean success;
    private String msg;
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

    public static class DataEntity {
        /**
         * The goods id is a String while the price is a double; the bean converts neither.
         */
        private String goods_id;
        private String img;
        private String goods_name;
        /**
         * A binary double, so exact cents are not kept: 0.1 + 0.2 comes to 0.30000000000000004,
         * and a shown price needs formatting such as String.format("%.2f", price).
         */
        private double sell_price;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getSell_price() {
            return sell_price;
        }
    }
}
