package com.solnelor.yiheuser.cart.bean;

import java.util.List;

/**
 * Reply of an order submission: {status, success, msg, data:[{snid, price}]}.
 */
public class OrderCommitBean {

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

    /**
     * snid is the order number; price is what is still to pay (0 when the points paid it all).
     */
    public static class DataEntity {

        private String snid;
        private double price;

        public String getSnid() {
            return snid;
        }

        public double getPrice() {
            return price;
        }
    }
}
