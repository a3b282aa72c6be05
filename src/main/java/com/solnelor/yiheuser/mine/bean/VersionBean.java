/*
 * Holds the version reply: the envelope plus a DataEntity with two Strings, the newest version and
 * its download address.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the version request: data holds the newest Android version ("x.y.z") and
 * its download address.
 */
public class VersionBean {
    private String status;
    private boolean success;
    private String msg;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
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

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A dotted String, so compare it part by part as numbers: as text "1.10.0" sorts before
         * "1.9.0", but 10 > 9 makes it newer.
         */
        private String android_version;
        private String android_url;

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }
}
