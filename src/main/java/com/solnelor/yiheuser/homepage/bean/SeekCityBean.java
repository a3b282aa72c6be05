/*
 * Holds the open-cities reply as read-only fields; DataEntity carries two lists whose entries have
 * different shapes, the popular ones with a name only and every open city with an id and a name.
 */
package com.solnelor.yiheuser.homepage.bean;

import java.util.List;

/**
 * Open cities: {status, success, msg, data:[{cityhostlist[], citylist[]}]}. Only data[0] is read.
 */
public class SeekCityBean {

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
     * cityhostlist: the popular cities; citylist: every open city.
     */
    public static class DataEntity {

        /**
         * The two lists are separate, so the same city can appear in both.
         */
        private List<CityhostlistEntity> cityhostlist;
        private List<CitylistEntity> citylist;

        public List<CityhostlistEntity> getCityhostlist() {
            return cityhostlist;
        }

        public List<CitylistEntity> getCitylist() {
            return citylist;
        }

        /**
         * A popular city has no id field, only its name.
         */
        public static class CityhostlistEntity {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CitylistEntity {

            /**
             * id is a String and is null when never set.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
