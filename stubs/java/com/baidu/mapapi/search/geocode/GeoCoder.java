// Stand-in for the Baidu search SDK (not served by any registry): a working reverse geocoder over the stand-in's
// own small list of places (core.PoiList). A point gets the address (city + address) of the nearest listed place,
// handed to the listener on the main looper; with no point the result is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiList;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        PoiInfo nearest = option.mLocation == null ? null : nearest(option.mLocation);
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.mAddress = nearest.city + nearest.address;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    private static PoiInfo nearest(LatLng point) {
        PoiInfo nearest = null;
        double best = Double.MAX_VALUE;
        double scale = Math.cos(Math.toRadians(point.latitude));
        for (PoiInfo poi : PoiList.all()) {
            double dLat = poi.location.latitude - point.latitude;
            double dLng = (poi.location.longitude - point.longitude) * scale;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = poi;
            }
        }
        return nearest;
    }
}
