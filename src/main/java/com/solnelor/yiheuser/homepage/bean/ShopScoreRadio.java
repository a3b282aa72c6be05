package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * A shop's points ratio: {status, success, msg, data:[{ratio, title}]}.
 */
public class ShopScoreRadio {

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
     * ratio: the percentage of the paid amount given back as points; title: the shop.
     */
    public static class DataEntity {

        private int ratio;
        private String title;

        public int getRatio() {
            return ratio;
        }

        public String getTitle() {
            return title;
        }
    }
}
