package com.solnelor.yiheuser.homepage.bean;

/**
 * One row of the city list, built on the client. pinYin is the spelled-out city name; its first letter
 * groups the rows.
 */
public class CityBean {

    private String id;
    private String cityName;
    private String pinYin;

    public CityBean(String id, String cityName, String pinYin) {
        this.id = id;
        this.cityName = cityName;
        this.pinYin = pinYin;
    }

    public String getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinYin() {
        return pinYin;
    }
}
