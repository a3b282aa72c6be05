package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Reply of a scan-to-pay order: {status, success, msg, data:[{snid}]}.
 */
public class SaoOrderBean {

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
     * snid is the number of the new order.
     */
    public static class DataEntity {

        private String snid;

        public String getSnid() {
            return snid;
        }
    }
}
