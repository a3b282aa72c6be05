/*
 * Shows a map of nearby bicycles and starts the trip, unlock, fault and verification flows from
 * it. onCreateView binds the views, sets up the map and reverse geocoder, requests a location fix
 * and posts up to three requests: nearby bicycles, the user's verification status and, when a user
 * id is stored, the current riding order. Location fixes and finished map moves feed poiSearchCar,
 * whose reply redraws the bicycle markers. A fix also starts reverse geocoding, whose result
 * stores the address and checks the riding order again. Fields such as addr, deposit, mobile and
 * isUnLock are shared state: asynchronous replies fill them and click handlers and intents read
 * them later.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.LoginActivity;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.LocationUtils;
import com.solnelor.yiheuser.map.activity.FaultActivity;
import com.solnelor.yiheuser.map.activity.FaultActivity1;
import com.solnelor.yiheuser.map.activity.TripActivity;
import com.solnelor.yiheuser.map.activity.bean.BicycleStatusBean;
import com.solnelor.yiheuser.map.activity.bean.MapCarBean;
import com.solnelor.yiheuser.map.activity.bean.UnlockBean;
import com.solnelor.yiheuser.mine.activity.account.My_AuthenticationActivity;
import com.solnelor.yiheuser.mine.activity.other.MyAuthenticationActivity;
import com.solnelor.yiheuser.mine.bean.PersonalDetailsBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.zxing.android.CaptureActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：地图
 */

public class MapFragment extends Fragment implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {

    //地图
    private MapView mMapView;
    /**
     * Taken from mMapView in onCreateView. It carries the bicycle markers, the my-location layer
     * and the camera position.
     */
    private BaiduMap mBaiduMap;
    //定位相关
    private LocationClient mLocClient;
    /**
     * Reused by the click handler for the login and fault screens. The authentication branches use
     * their own local intents instead.
     */
    private Intent intent;
    /**
     * Last located position. It is set by the requestLocation callback and by MyLocationListenner.
     */
    private LatLng latLng;
    //当前定位的模式
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    private boolean isFirstLoc = true;// 是否首次定位

    /**
     * Created in onCreateView and destroyed in onDestroy. Its results arrive in
     * onGetReverseGeoCodeResult, because this fragment registers itself as the listener.
     */
    private GeoCoder coder = null;
    /**
     * Address text. A location fix sets it from getAddrStr, and a successful reverse geocode then
     * overwrites it. It is passed to the fault and trip screens and stays null until the first
     * fix.
     */
    private String addr;


    private Double lat;
    private Double lng;

    /**
     * Replaced as a whole by each successful nearby-bicycle reply and then drawn by initOverlay.
     */
    private List<MapCarBean.DataEntity> carList = new ArrayList<>();
    /**
     * Set by the scan button and cleared only after a successful unlock. While it stays true,
     * every riding-order check that finds no order to resume opens the QR scanner, including the
     * checks started by reverse geocoding.
     */
    private boolean isUnLock = false;
    private String orderSn;
    private int currentTime;
    private String bicycleNumber;
    /**
     * Order status from the last riding-order reply. getBicycleStatus uses the values 1, 2 and 3
     * to choose which screen to open.
     */
    private int bicycleStatus;


    MapView mapView;
    private int playStatus;
    private int startTime;
    private String bicycle_number;
    /**
     * End time of the last order that had one. carUnlock also sends this value, so it holds
     * whatever the latest riding-order reply stored, or 0 if none came.
     */
    private int end_time;
    /**
     * Verification status from getStatus. 0 or 3 shows the button enabled with its layout text, 1
     * shows it disabled with a fixed text, and 2 hides it.
     */
    private int status;
    /**
     * Read by the verification button. It chooses type "1" only when it equals the empty string; a
     * null value from before any reply gives type "2".
     */
    private String mobile;
    /**
     * Stays false until a getStatus reply succeeds, so early taps go to the non-deposit
     * verification path.
     */
    private boolean deposit;
    /**
     * The button label from the layout, captured before getStatus can replace it, so statuses 0
     * and 3 can restore it.
     */
    private CharSequence authenText;


    /**
     * These six fields are filled by ButterKnife.inject in onCreateView and nulled by
     * ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.m_title_title)
    TextView titleTextView;
    @InjectView(R.id.m_title_return)
    ImageView backImageView;
    @InjectView(R.id.m_map_trip)
    ImageView mMapTrip;
    @InjectView(R.id.m_map_scan)
    TextView mMapScan;
    @InjectView(R.id.m_map_fault)
    ImageView mMapFault;
    @InjectView(R.id.tv_authen)
    TextView authenTextView;

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_pager, container, false);
        // Must run before authenTextView is read on the next line, because the field is null until
        // inject fills it.
        ButterKnife.inject(this, v);
        authenText = authenTextView.getText();
        mMapView = (MapView) v.findViewById(R.id.mv_base);
        mBaiduMap = mMapView.getMap();
        // The geocoder and both listeners must be set up before requestLocation. Its callback
        // calls coder.reverseGeoCode, and the result must reach this fragment.
        coder = GeoCoder.newInstance();
        mBaiduMap.setOnMapClickListener(this);
        coder.setOnGetGeoCodeResultListener(this);

        // Asynchronous. When a fix arrives, the callback moves the camera, geocodes the position
        // and queries the bicycles around it.
        requestLocation();

        backImageView.setVisibility(View.GONE);
        titleTextView.setText("共享单车");
        getStatus();
        // The first bicycle query uses the coordinates stored in UserInfoUtils, so markers can
        // appear before the new fix arrives.
        poiSearchCar(UserInfoUtils.getLAT(getActivity()), UserInfoUtils.getLNG(getActivity()));
        statusChange();

        String id = UserInfoUtils.getId(getActivity());

        Log.i("chh", id + "ssssid");
        // The riding-order check needs a user id. When the id is empty, no order lookup is made at
        // startup.
        if (!TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
            getBicycleStatus();
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_map_fault, R.id.m_map_scan, R.id.m_map_trip, R.id.tv_authen})
    public void onViewClicked(View view) {
        // The trip button only re-centres the map. The fault, scan and verification buttons first
        // send users without a stored id to LoginActivity.
        switch (view.getId()) {
            case R.id.m_map_fault:
                if (TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), FaultActivity1.class);
                    intent.putExtra("address", addr);
                    startActivity(intent);

                }
                break;
            case R.id.m_map_scan:
                if (TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The flag must be set before the order check, because getBicycleStatus opens
                    // the scanner only while it is true and nothing has to be resumed.
                    isUnLock = true;
                    getBicycleStatus();

                }
                break;
            case R.id.m_map_trip:
                requestLocation();
                break;
            case R.id.tv_authen:
                if (TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (deposit) {
                    Intent intent = new Intent(getActivity(), MyAuthenticationActivity.class);
                    startActivity(intent);
                } else if (!deposit) {
                    if ("".equals(mobile)) {
                        Intent intent = new Intent(getActivity(), My_AuthenticationActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), My_AuthenticationActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 211 is the request code used when CaptureActivity is started from getBicycleStatus. Its
        // "result" extra holds the scanned code that is passed to carUnlock. Results that are not
        // RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 211) {
                String string = data.getExtras().getString("result");

                Log.i("chh_code_回调",string + UserInfoUtils.getId(getActivity()));

                carUnlock(string);
            }
        }
    }

    /**
     * Clearing the map first removes every overlay, the bicycle markers included, before the
     * single location marker is added.
     */
    private void addMarkToMap(LatLng latLng2) {
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_my_location);
        OverlayOptions option = new MarkerOptions()
                .position(latLng2)
                .icon(mCurrentMarker);
        //创建Marker参数配置类，传入坐标与图标信息
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }

    /**
     * 定位我的位置
     */
    private void requestLocation() {
        // The listener acts only on fixes that LocationUtils.getLocationResult accepts. Rejected
        // fixes leave the map and addr unchanged.
        LocationUtils.getInstance(getActivity(), 500).requestLocation(new LocationUtils.LocationListener() {
            @Override
            public void onGetLocation(BDLocation bdLocation) {
                if (LocationUtils.getLocationResult(bdLocation)) {


                    double la = bdLocation.getLatitude();
                    double lo = bdLocation.getLongitude();
                    Log.i("chh", "la===" + la + "****lo===" + lo);
                    addr = bdLocation.getAddrStr();
                    // The address is also saved in UserInfoUtils, so it outlives this fragment.
                    UserInfoUtils.setAddress(getActivity(), addr);
                    Log.i("chh", "addr===" + addr);
                    latLng = new LatLng(la, lo);
                    //开启定位图层
                    mBaiduMap.setMyLocationEnabled(true);
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
                    MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(16f);

                    MyLocationData locData = new MyLocationData.Builder().direction(0).latitude(la)
                            .longitude(lo).build();
                    mBaiduMap.setMyLocationData(locData);
                    // The centre is set at once and the zoom to level 16 is then animated. zoomTo
                    // sets an absolute level.
                    mBaiduMap.setMapStatus(update);
                    mBaiduMap.animateMapStatus(status);

                    // The result, handled in onGetReverseGeoCodeResult, replaces addr and can
                    // start a riding-order check.
                    coder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(latLng));
                    // Joining with "" turns the doubles into text. For example, 31.2 becomes
                    // "31.2".
                    poiSearchCar(la + "", lo + "");

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMapView and coder are created in onCreateView, so this relies on the view having been
        // created.
        mMapView.onDestroy();
        coder.destroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("chh", "onResume===");
        mMapView.onResume();
        // Verification status is fetched again on every resume, so the button shows changes made
        // on the verification screens.
        getStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves the POI click unconsumed.
        return false;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // Only a successful result replaces the address taken from the location fix.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            addr = result.getAddress();
            // Checks the order again once the address is known, so the screens opened from that
            // check receive it.
            if (!TextUtils.isEmpty(UserInfoUtils.getId(getActivity()))) {
                getBicycleStatus();
            }
            Log.i("chh", "addr111===" + addr);
        }
    }


    /**
     * Shows each received location with its accuracy radius and a fixed heading of 100, re-centres
     * the map and queries the bicycles there.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            //此处设置开发者获取到的方向信息,顺时针0-360.;
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            addr = location.getAddrStr();
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            // zoomBy adds 16 to the current zoom level, unlike the absolute zoomTo(16f) used in
            // requestLocation.
            MapStatusUpdate status = MapStatusUpdateFactory.zoomBy(16);
            mBaiduMap.setMapStatus(update);
            mBaiduMap.animateMapStatus(status);
            poiSearchCar("" + latLng.latitude, "" + latLng.longitude);

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Removes all overlays and then adds one marker per bicycle, so each reply fully replaces the
     * markers from earlier ones. Each marker carries its bean under "model" in its extra info.
     */
    private void initOverlay(List<MapCarBean.DataEntity> list) {
        mBaiduMap.clear();
        for (int i = 0; i < list.size(); i++) {
            MapCarBean.DataEntity model = list.get(i);
            // Float.valueOf keeps about seven significant digits. For example, "31.2304567" is
            // stored to roughly six decimal places before it is widened into LatLng.
            float la = Float.valueOf(model.getLat());
            float lo = Float.valueOf(model.getLng());
            Log.i("chh", "la==" + la);
            LatLng llA = new LatLng(la, lo);
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", model);

            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_car);
            OverlayOptions oo = new MarkerOptions().position(llA)
                    .icon(mCurrentMarker).zIndex(9).draggable(true).extraInfo(bundle);
            mBaiduMap.addOverlay(oo);

        }

    }

    /**
     * After each pan or zoom ends, this queries the bicycles around the new centre. Because
     * initOverlay clears the map, every move redraws the markers.
     */
    public void statusChange() {
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng latLng1 = mapStatus.target;
                double lat = latLng1.latitude;
                double lng = latLng1.longitude;

                poiSearchCar(lat + "", lng + "");
            }
        });
    }

    /**
     * The coordinates are handed to getMapCarInfo in the order lng then lat. A failed reply shows
     * its message and leaves the markers unchanged, and a transport failure is ignored.
     */
    private void poiSearchCar(String lat, String lng) {
        AsyHttpClicenUtils<MapCarBean> asy = new AsyHttpClicenUtils<MapCarBean>(
                getActivity(), MapCarBean.class, new IUpdateUI<MapCarBean>() {
            @Override
            public void updata(MapCarBean allData) {

                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                    return;
                }else {

                    carList = allData.getData();
                    Log.i("chh", "carList ==" + carList.size());
                    initOverlay(carList);
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        asy.post("https://api.bikeshare.example//api/bicycle/index",
                W_RequestParams.getMapCarInfo(lng, lat),
                true);
    }


    /**
     * Sends the stored user id and the scanned code. On success it clears isUnLock and opens
     * TripActivity with type "3", using the first entry of the reply. A refused unlock shows its
     * message and keeps isUnLock set, and a transport failure is only logged.
     */
    private void carUnlock(String codes) {
        Log.i("chh_ff", "===" + codes + UserInfoUtils.getId(getActivity()));
        AsyHttpClicenUtils<UnlockBean> asy = new AsyHttpClicenUtils<UnlockBean>(
                getActivity(), UnlockBean.class, new IUpdateUI<UnlockBean>() {
            @Override
            public void updata(UnlockBean allData) {
                // The reply can arrive after the fragment has detached, when getActivity returns
                // null and no intent can be built.
                if (getActivity() == null) {
                    return;
                }

                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {


                    isUnLock = false;
                    Log.i("chh_ff", allData.getMsg() + "====" + allData.getData().get(0).getCurrent_time() + "===" + codes);
                    Intent intent = new Intent(getActivity(), TripActivity.class);
                    intent.putExtra("startTime", "" + allData.getData().get(0).getStart_time());
                    intent.putExtra("orderSn", allData.getData().get(0).getOrder_sn());
                    intent.putExtra("bicycleNumber", allData.getData().get(0).getBicycle_number());
                    intent.putExtra("currentTime", "" + allData.getData().get(0).getCurrent_time());
                    intent.putExtra("bicycleStatusType", "3");
                    intent.putExtra("end_time", "" + end_time);
                    intent.putExtra("add", addr);
                    startActivity(intent);
                }
            }


            @Override
            public void sendFail(ExceptionType exceptionType) {


                Log.i("chh_ff", exceptionType.getDetail() + "大叔大叔大叔说的");

            }
        });
        asy.post("https://api.bikeshare.example//api/bicycle/unlock",
                W_RequestParams.unlock(UserInfoUtils.getId(getActivity()), codes),
                true);
    }

    /************************
     * 获取用户认证状态的接口
     ***********/
    private void getStatus() {
        AsyHttpClicenUtils<PersonalDetailsBean> f_asy = new AsyHttpClicenUtils<PersonalDetailsBean>(
                getActivity(), PersonalDetailsBean.class, new IUpdateUI<PersonalDetailsBean>() {
            @Override
            public void updata(PersonalDetailsBean allData) {
                // authenTextView is null after onDestroyView, so a late reply must not touch it.
                if (getActivity() == null || authenTextView == null) {
                    return;
                }

                if (!allData.isSuccess()) {

                    // When the failure message equals this fixed text, the stored user id is
                    // cleared. Later clicks then go to login and the order checks stop.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                } else {

                    status = allData.getData().getList().getStatus();
                    Log.i("yy-status", status + "");
                    if (status == 0 || status == 3) {
                        authenTextView.setVisibility(View.VISIBLE);
                        authenTextView.setText(authenText);
                        authenTextView.setEnabled(true);
                    } else if (status == 2) {//已认证
                        authenTextView.setVisibility(View.GONE);
                    } else if (status == 1) {//认证中
                        authenTextView.setVisibility(View.VISIBLE);
                        authenTextView.setText("认证中");
                        authenTextView.setEnabled(false);
                    }
                    // deposit and mobile change only on success, so the verification button keeps
                    // its last known values after a failure.
                    deposit = allData.getData().getList().isDeposit();
                    mobile = allData.getData().getList().getMobile();

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        f_asy.post("https://api.bikeshare.example//api/user/userInfo",
                W_RequestParams.personalDetails(UserInfoUtils.getId(getActivity())),
                true);
    }

    /**
     * Reads the first data entry of the riding-order reply. The order fields are copied only when
     * that entry has an order; otherwise the old values stay.
     */
    private void getBicycleStatus() {
        AsyHttpClicenUtils<BicycleStatusBean> f_asy = new AsyHttpClicenUtils<BicycleStatusBean>(
                getActivity(), BicycleStatusBean.class, new IUpdateUI<BicycleStatusBean>() {
            @Override
            public void updata(BicycleStatusBean allData) {
                if (getActivity() == null) {
                    return;
                }

                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");

                    }
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                } else {

                    Log.i("chh", "汽行状态");
                    BicycleStatusBean.DataEntity.OrderEntity order = allData.getData().get(0).getOrder();
                    if (order != null) {
                    bicycleStatus = allData.getData().get(0).getOrder().getStatus();
                    playStatus = allData.getData().get(0).getOrder().getPay_status();
                    startTime = allData.getData().get(0).getOrder().getStart_time();
                    orderSn = allData.getData().get(0).getOrder().getOrder_sn();
                    bicycleNumber = allData.getData().get(0).getOrder().getBicycle_number();
                    currentTime = allData.getData().get(0).getCurrent_time();
                    Log.i("chh", "bicycleStatus==" + bicycleStatus);
                    Log.i("chh", "playStatus==" + playStatus);
                    end_time = allData.getData().get(0).getOrder().getEnd_time();
                    bicycle_number = allData.getData().get(0).getOrder().getBicycle_number();
                    }


                    // Status 1 opens TripActivity with type "1" and status 2 opens FaultActivity
                    // in error mode. Status 3 opens TripActivity with type "2" only when the pay
                    // status is 1. Any other case opens the scanner only if isUnLock is set; for
                    // example, status 3 with pay status 0 and a pending scan opens the scanner.
                    if (order != null) {
                        Intent intent;
                        if (bicycleStatus == 1) {

                            intent = new Intent(getActivity(), TripActivity.class);
                            intent.putExtra("startTime", "" + startTime);
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("bicycleNumber", bicycleNumber);
                            intent.putExtra("currentTime", "" + currentTime);
                            intent.putExtra("bicycleStatusType", "1");
                            intent.putExtra("end_time", "" + end_time);
                            intent.putExtra("add", addr);
                            startActivity(intent);
                        } else if (bicycleStatus == 2) {

                            intent = new Intent(getActivity(), FaultActivity.class);
                            intent.putExtra("isError", true);
                            intent.putExtra("address", addr);
                            intent.putExtra("carCode", allData.getData().get(0).getOrder().getBicycle_number());
                            intent.putExtra("order_id", allData.getData().get(0).getOrder().getOrder_sn());
                            startActivity(intent);

                        } else if (bicycleStatus == 3 && (playStatus == 1)) {

                            intent = new Intent(getActivity(), TripActivity.class);
                            intent.putExtra("startTime", "" + allData.getData().get(0).getOrder().getStart_time());
                            intent.putExtra("orderSn", allData.getData().get(0).getOrder().getOrder_sn());
                            intent.putExtra("bicycleNumber", allData.getData().get(0).getOrder().getBicycle_number());
                            intent.putExtra("currentTime", "" + allData.getData().get(0).getCurrent_time());
                            intent.putExtra("bicycleStatusType", "2");
                            intent.putExtra("end_time", "" + end_time);
                            intent.putExtra("add", addr);
                            startActivity(intent);
                        } else if (isUnLock) {
                            intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivityForResult(intent, 211);
                        }
                    } else if (isUnLock) {
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 211);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // A transport failure is shown only when the user asked to scan, so the automatic
                // checks fail silently.
                if (isUnLock && getActivity() != null) {
                    AhTost.toast(getActivity(), exceptionType.getDetail());
                }
            }
        });
        f_asy.post("https://api.bikeshare.example//api/bicycle/ridingInfo",
                W_RequestParams.bicycleStatus(UserInfoUtils.getId(getActivity())),
                true);
    }
}
