/*
 * Carries one address detail reply: the common status, success and msg envelope and a single
 * nested DataEntity rather than a list. Fields are set only through the setters, which keep the
 * references they are given, and the getters hand the same objects back. No field is checked or
 * converted, so empty or missing values pass through as they came.
 */
package com.solnelor.yiheuser.mine.bean;

/**
 * Reply of the address detail request: data is one address object, and may be null.
 */
public class AddressDetailBean {
    private String status;
    /**
     * Stays false unless setSuccess(true) is called; it is kept apart from status, and nothing
     * here checks that the two agree.
     */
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

    /**
     * Each part of the address is a separate String and the class joins nothing, so a full address
     * line has to be built by the caller from province, city, area and detail.
     */
    public static class DataEntity {
        private String username;
        private String province;
        private String city;
        private String area;
        private String detail;
        private String mobile;
        private String telephone;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUsername() {
            return username;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetail() {
            return detail;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
