package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Reply of a join or agency application: {status, success, msg, data:[{url, shopId}]}.
 */
public class JoinBean {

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
     * url is the contract page to open, shopId the new shop.
     */
    public static class DataEntity {

        private String url;
        private String shopId;

        public String getUrl() {
            return url;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
