package com.solnelor.yiheuser.ahpublic.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位: one position fix per requestLocation. The scan span given to getInstance goes to the
 * location client; below 1000 ms the client locates once per start or request instead of
 * repeating. The fix carries the address (city, street...).
 */
public class LocationUtils {
    private static LocationUtils mLocationUtils = null;

    private LocationClient mLocationClient;
    private LocationListener mListener;

    private LocationUtils(Context context, int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (mListener != null) {
                    LocationListener listener = mListener;
                    mListener = null;
                    listener.onGetLocation(location);
                }
            }
        });
    }

    public static LocationUtils getInstance(Context context, int scanSpan) {
        if (mLocationUtils == null) {
            mLocationUtils = new LocationUtils(context, scanSpan);
        }
        return mLocationUtils;
    }

    /**
     * The next fix goes to listener (it replaces the listener of an earlier request).
     */
    public void requestLocation(LocationListener listener) {
        mListener = listener;
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * true when the fix has a position: 61 GPS, 66 offline, 161 network.
     */
    public static boolean getLocationResult(BDLocation location) {
        int type = location.getLocType();
        return type == 61 || type == 66 || type == 161;
    }

    public interface LocationListener {
        void onGetLocation(BDLocation bdLocation);
    }
}
