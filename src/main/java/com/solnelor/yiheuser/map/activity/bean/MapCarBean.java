/*
 * Holds the nearby bikes reply: getData returns one DataEntity per bike, each with its latitude
 * and longitude as strings.
 */
package com.solnelor.yiheuser.map.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the nearby bikes request: one entry per bike with its position.
 */
public class MapCarBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable with a fixed serialVersionUID, so an entry can be passed in an Intent or
     * Bundle; keeping the id fixed lets serialized copies still be read after compatible field
     * changes.
     */
    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Coordinates are strings, so they must be parsed, e.g. Double.parseDouble("39.9"), before
         * use; a malformed value throws and a null one throws too.
         */
        private String lat;
        private String lng;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
