/*
 * Holds the deposit reply: the shared envelope plus a list whose entries pair an order number with
 * a price, and the bean stores them without checks.
 */
package com.solnelor.yiheuser.mine.bean;

import java.util.List;

/**
 * Reply of the deposit request: data[0] is the deposit order to pay.
 */
public class DeositBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        /**
         * A double that is 0.0 until setPrice runs, so an unset price reads as zero; being binary,
         * 0.1 + 0.2 gives 0.30000000000000004, so amounts need formatting before display.
         */
        private double price;

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public double getPrice() {
            return price;
        }
    }
}
