/*
 * Debug screen that shows stored user location values and a fresh location fix. The four clickable
 * views share onClick, which can close the screen, reset the labels to their bare prefixes, copy
 * the saved longitude, latitude, city id and city from UserInfoUtils, or start a location request
 * whose callback fills the labels.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.baidu.location.BDLocation;

@AhView(R.layout.activity_test)
public class TestActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_give_date)
    Button mGiveDate;
    @InjectView(R.id.m_longitude)
    TextView mLongitude;
    @InjectView(R.id.m_latitude)
    TextView mLatitude;
    @InjectView(R.id.m_city_id)
    TextView mCityId;
    @InjectView(R.id.m_city)
    TextView mCity;
    @InjectView(R.id.m_clean)
    Button mClean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences mTitle, so it needs the views bound by the time onCreate reaches
        // it.
        initView();
    }

    private void initView() {

        mTitle.setText("PROGRAM DEBUGGING");
    }


    @OnClick({R.id.m_title_return, R.id.m_give_date, R.id.m_city_date, R.id.m_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_clean:
                // Resets each label to its bare prefix (longitude, latitude, city ID, user's city)
                // without touching stored values.
                mLongitude.setText("经度：");
                mLatitude.setText("纬度：");
                mCityId.setText("城市ID:");
                mCity.setText("用户所在城市：");
                break;

            case R.id.m_give_date:
                mLongitude.setText("经度：" + UserInfoUtils.getLNG(this));
                mLatitude.setText("纬度：" + UserInfoUtils.getLAT(this));
                mCityId.setText("城市ID:" + UserInfoUtils.getUserCityId(this));
                mCity.setText("用户所在城市：" + UserInfoUtils.getUserCity(this));
                break;

            case R.id.m_city_date:
                // The result arrives later through the callback, which overwrites longitude,
                // latitude and city but not the city ID, so the city ID text set right after the
                // request stays as is.
                locationCurrentCity();
                mCityId.setText("城市ID: ***");
                break;

        }
    }

    private void locationCurrentCity() {

        BaiDuUtils.getInstance(this).initLocation();
        // Both calls go through BaiDuUtils.getInstance(this), and the listener registered here is
        // what receives the BDLocation result.
        BaiDuUtils.getInstance(this).setmClientLoaction(new BaiDuUtils.ClientLoaction() {
            @Override
            public void getClientLoaction(BDLocation location) {
                String city = "";
                // A null city is treated as a failed fix: a toast is shown and no label changes.
                if (location.getCity() == null) {
                    toast("定位失败");
                    return;
                }
                //获取城市的名称
                if (location.getCity().indexOf("市") != -1) {
                    // Keeps the text before the first 市, e.g. a three-character name ending in 市
                    // yields its first two characters; a name without 市 leaves city empty, so the
                    // label shows only its prefix.
                    city = location.getCity().substring(0, location.getCity().indexOf("市"));
                }
                // Only logs when no city is stored yet; nothing is saved here.
                if (UserInfoUtils.getUserCity(TestActivity.this).equals("")) {
                    Log.e("123", city + "AAAAA");
                }
                mLongitude.setText("经度：" + location.getLongitude());
                mLatitude.setText("纬度：" + location.getLatitude());
                mCity.setText("用户所在城市：" + city);
            }
        });
    }
}
