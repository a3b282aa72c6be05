/*
 * Holds the recently viewed goods reply: the envelope plus a list of DataEntity items, each with
 * an id, an image, a name and two prices. Getters return the stored values unchanged.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the recently viewed goods list.
 */
public class ZuiJInBean {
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
         * id is a String, so equality checks must use equals.
         */
        private String id;
        private String image;
        private String name;
        /**
         * Both prices are doubles, so a price difference such as 99.0 - 79.0 = 20.0 may need
         * rounding, since binary fractions can leave tails like 0.30000000000000004.
         */
        private double sell_price;
        private double market_price;

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public double getSell_price() {
            return sell_price;
        }

        public double getMarket_price() {
            return market_price;
        }
    }
}
