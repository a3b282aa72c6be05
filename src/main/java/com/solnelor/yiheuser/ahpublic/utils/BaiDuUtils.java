/*
 * Wraps the Baidu map SDK for two jobs: a keyword place search inside a city, and a one-shot
 * device location fix. A static weak reference to the latest Activity is shared by every instance
 * and supplies the context for toasts, permission checks and the location client. citySearch
 * builds a fresh result listener, issues the search on the instance's PoiSearch and reports
 * results to the CityCallback. initLocation configures and starts a LocationClient whose listener
 * passes the first usable fix to ClientLoaction and then stops the client. Callbacks must be set
 * before starting a search or location request.
 */
package com.solnelor.yiheuser.ahpublic.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaiDuUtils {
    PoiSearch mPoiSearch = PoiSearch.newInstance();
    /**
     * Lazily created singleton returned by getInstance.
     */
    private static BaiDuUtils mBaiduUtils = null;
    /**
     * Static, so every getInstance call and the public constructor replace it for all instances; a
     * collected Activity makes getActivity() return null.
     */
    private static WeakReference<Activity> mActivityRef;

    private LocationClient mLocationClient = null;
    private ClientLoaction mClientLoaction;
    private CityCallback mCityCallback;
    /**
     * Created once per instance so the same object can be unregistered after the first fix.
     */
    private BDLocationListener myListener = new MyLocationListener();
    private BaiDuUtils() {
    }

    /**
     * Builds an instance separate from the singleton, but still overwrites the shared Activity
     * reference.
     */
    public BaiDuUtils(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    private static Activity getActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    /**
     * Drops the message without error when no live Activity is held.
     */
    private static void toast(String text, int duration) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, text, duration).show();
        }
    }

    public void setCityCallback(CityCallback cityCallback) {
        mCityCallback = cityCallback;
    }

    public void setmClientLoaction(ClientLoaction mClientLoaction) {
        this.mClientLoaction = mClientLoaction;
    }

    /**
     * The Activity is replaced on every call, even when the singleton already exists, so later
     * toasts and permission checks use the most recent Activity.
     */
    public static BaiDuUtils getInstance(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
        if (mBaiduUtils == null) {
            mBaiduUtils = new BaiDuUtils();
        }
        return mBaiduUtils;
    }

    private OnGetPoiSearchResultListener poiListener;
    private PoiCitySearchOption mCitySearch = null;

    /**
     * Builds a new listener on each search; it is only stored here and attached by citySearch.
     */
    private void getBaiDuPosition() {
        poiListener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                // Any non-null result whose error is not NO_ERROR reaches the callback here,
                // AMBIGUOUS_KEYWORD included; a RESULT_NOT_FOUND result is passed on and then also
                // toasted below.
                if (result != null && (result.error != SearchResult.ERRORNO.NO_ERROR || result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD)) {
                    if (mCityCallback != null) {//判断用户填写了监听接口
                        mCityCallback.cityCallback(result);
                    }
                }
                //获取POI检索结果
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    // A null or not-found result ends handling after the toast.
                    toast("未找到结果", Toast.LENGTH_LONG);
                    return;
                }
                // Only successful results are logged and, if they carry a list, passed to the
                // callback a second time.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = result.getAllPoi();
                    if (poiList != null) {
                        // The counter still advances for every entry, but only the first 20 are
                        // logged, matching the page capacity of 20.
                        int i = 0;
                        for (PoiInfo bean : poiList) {
                            if (i++ < 20) {
                                AhLog.e("cityInfo", bean.name + ",,," + bean.city + "\t" + bean.address + "\t" + bean.location + "\t" + bean.location.latitude + "\t" + bean.location.longitude);
                            }
                        }
                        if (mCityCallback != null) {//判断用户填写了监听接口
                            mCityCallback.cityCallback(result);
                        }
                    } else {
                        toast("no poiList!", Toast.LENGTH_SHORT);
                    }
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                //获取Place详情页检索结果
            }

        };

    }

    /**
     * 搜索城市
     *
     * @param page
     * @param city
     * @param keyword
     */
    public void citySearch(int page, String city, String keyword) {
        // The search is skipped whenever getPermissionLocation() returns true.
        if (new PermissionsUtils(getActivity()).getPermissionLocation()) {
            return;
        }
        // Must run before the listener is attached, so the listener field holds this search's
        // listener.
        getBaiDuPosition();
        mCitySearch = new PoiCitySearchOption();
        mCitySearch.city(city);
        mCitySearch.keyword(keyword);
        mCitySearch.pageCapacity(20);
        // With 20 results per page, page selects which block of 20 is returned.
        mCitySearch.pageNum(page);

        mPoiSearch.searchInCity(mCitySearch);
        // Replaces any listener left on the shared PoiSearch by an earlier search.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

    }

    /**
     * Unlike citySearch, the permission result is ignored and the client is started regardless;
     * each call creates a new LocationClient.
     */
    public void initLocation() {
        new PermissionsUtils(getActivity()).getPermissionLocation();
        LocationClientOption option = new LocationClientOption();
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks the SDK for a single fix rather than periodic updates.
        option.setScanSpan(0);
        // Address data is needed so getCity() on the fix is filled.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

    }

    /*
    监听坐标
     */
    private class MyLocationListener implements BDLocationListener {
        public void onReceiveLocation(BDLocation location) {
            Activity activity = getActivity();
            // With a live Activity and no network, only a toast is shown and the client keeps
            // running.
            if (activity != null && !HelperUtils.isNetworkConnected(activity)) {
                BaseActivity.toast("网络设置错误");
                return;
            }
            // Null fixes and those with location type 167 are ignored, leaving the client running
            // for another fix.
            if (location != null && location.getLocType() != 167) {
                Log.e("haha", "city：：" + location.getCity());
                if (mClientLoaction != null) {
                    // The field is cleared before the call, so each registered callback fires at
                    // most once; a callback that registers a new one inside getClientLoaction
                    // keeps it.
                    ClientLoaction clientLoaction = mClientLoaction;
                    mClientLoaction = null;
                    clientLoaction.getClientLoaction(location);
                }
                // Stopping after the first usable fix means each initLocation delivers at most one
                // location.
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
            }

        }

    }


    /**
     * Receives search results from the listener built in getBaiDuPosition.
     */
    public interface CityCallback {
        void cityCallback(PoiResult result);
    }

    /**
     * Receives the single location fix delivered after initLocation.
     */
    public interface ClientLoaction {
        void getClientLoaction(BDLocation loca);
    }

}
