/*
 * Holds the shop search reply as read-only data: the envelope fields report the outcome, and
 * getData hands back the nested list whose first inner list carries the DataEntity shops. There
 * are no setters, so the fields get their values only from whatever fills them when the reply is
 * parsed.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Shop search result: {status, success, msg, data:[[...]]}; data[0] is the list of shops.
 */
public class SeekMerchantResultBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Two levels deep, so a reader takes getData().get(0); an empty outer list makes get(0) throw,
     * and an unset field stays null.
     */
    private List<List<DataEntity>> data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<DataEntity>> getData() {
        return data;
    }

    /**
     * One shop. juli is the distance in metres, pingfen the rating (0 when none).
     */
    public static class DataEntity {

        private String id;
        private String title;
        private String logo_wap_img;
        private double pingfen;
        private double price;
        private double juli;
        private String memo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo_wap_img() {
            return logo_wap_img;
        }

        public double getPingfen() {
            return pingfen;
        }

        public double getPrice() {
            return price;
        }

        public double getJuli() {
            return juli;
        }

        public String getMemo() {
            return memo;
        }
    }
}
