/*
 * Keeps latitude and longitude strings in static fields for the process lifetime; both start null
 * and nothing here persists them.
 */
package com.solnelor.yiheuser.utils;

public class UserInfoSaveUtils {
    public static String lat=null;
    public static String lng=null;


    public static String getLat() {
        return lat;
    }

    public static void setLat(String lat) {
        UserInfoSaveUtils.lat = lat;
    }

    public static String getLng() {
        return lng;
    }

    public static void setLng(String lng) {
        UserInfoSaveUtils.lng = lng;
    }
}
