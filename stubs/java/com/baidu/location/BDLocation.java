// Stand-in for the Baidu location SDK (not served by any registry): one position fix, filled by the stand-in
// LocationClient from its settings.
package com.baidu.location;

public class BDLocation {

    /** What the SDK reports as latitude and longitude when there is no fix. */
    static final double NO_POSITION = 4.9E-324;

    int locType;
    double latitude = NO_POSITION;
    double longitude = NO_POSITION;
    float radius;
    String province;
    String city;
    String district;
    String street;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
