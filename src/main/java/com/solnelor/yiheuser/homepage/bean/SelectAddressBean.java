package com.solnelor.yiheuser.homepage.bean;

/**
 * The address picked on the map search screen, with its latitude and longitude.
 */
public class SelectAddressBean {

    private String address;
    private String lat;
    private String lng;

    public SelectAddressBean(String address, String lat, String lng) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}
