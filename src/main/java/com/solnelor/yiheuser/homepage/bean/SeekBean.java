/*
 * Holds the popular-search reply as read-only fields; data[0] carries two lists of words, one for
 * goods and one for shops, each word wrapped in an object with a single name field.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Popular search words: {status, success, msg, data:[{searchgoods[{name}], searchshop[{name}]}]}.
 */
public class SeekBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * data is null when never set; check it and its size before reading data[0].
     */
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
         * Each entry has only a name field, so a word is read as
         * getSearchgoods().get(i).getName().
         */
        private List<SearchgoodsEntity> searchgoods;
        private List<SearchshopEntity> searchshop;

        public List<SearchgoodsEntity> getSearchgoods() {
            return searchgoods;
        }

        public List<SearchshopEntity> getSearchshop() {
            return searchshop;
        }

        public static class SearchgoodsEntity {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class SearchshopEntity {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
