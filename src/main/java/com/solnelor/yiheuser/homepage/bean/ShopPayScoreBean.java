package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * The user's points before a scan-to-pay: {status, success, msg, data:[{jifen}]}.
 */
public class ShopPayScoreBean {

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
     * jifen: the points the user can still spend.
     */
    public static class DataEntity {

        private double jifen;

        public double getJifen() {
            return jifen;
        }
    }
}
