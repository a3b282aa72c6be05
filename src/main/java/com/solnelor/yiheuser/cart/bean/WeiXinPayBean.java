/*
 * Holds the WeChat pay reply as read-only fields that follow its JSON; the prepay id sits in
 * data[0] of the nested DataEntity list.
 */
package com.solnelor.yiheuser.cart.bean;

import java.util.List;

/**
 * Reply of a WeChat pay request: {status, success, msg, data:[{prepay_id}]}.
 */
public class WeiXinPayBean {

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

        /**
         * prepay_id is a String and is null when the reply does not set it.
         */
        private String prepay_id;

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
