/*
 * Lets the user pick a city from a list loaded from the server, with a list header holding the
 * located city and a grid of popular cities, and a letter bar for jumping by pinyin initial.
 * onCreate runs initView, which builds the header, posts the city request and starts location; the
 * response fills the hot grid and the full list. Every tap on a city name goes through setCityId,
 * which accepts only names found in mAllConvertList, saves the choice through UserInfoUtils, posts
 * an EventBus event and returns to MainActivity. alphaIndexer is shared by list building, row
 * rendering and the letter bar.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.homepage.bean.CityBean;
import com.solnelor.yiheuser.homepage.bean.SeekCityBean;
import com.solnelor.yiheuser.homepage.utils.CharacterParser;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.testview.ZhyAdapter;
import com.solnelor.yiheuser.utils.testview.ZhyViewHolder;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;
import com.solnelor.yiheuser.utils.view.MyLetterListView;
import com.baidu.location.BDLocation;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AhView(R.layout.activity_select_city)
public class SelectCityActivity extends BaseActivity {

    /**
     * These fields are assigned directly by SelectCityActivity$$ViewInjector.inject, so they must
     * stay visible to that class in the same package.
     */
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_city_list)
    ListView mCityList;
    @InjectView(R.id.m_letter)
    MyLetterListView mLetter;
    @InjectView(R.id.m_current_city)
    TextView mCurrentCity;
    @InjectView(R.id.m_hint)
    TextView mHint;

    private final String TAG = "SelectCityActivity";
    private GridView mHotCity;
    private TextView mLocation;
    private ZhyAdapter<SeekCityBean.DataEntity.CityhostlistEntity> mAdapter;
    private List<SeekCityBean.DataEntity.CityhostlistEntity> mHotList = new ArrayList<>();
    private List<SeekCityBean.DataEntity.CitylistEntity> mAllList = new ArrayList<>();
    /**
     * Holds one CityBean per entry of mAllList in the same order, so an index here is also the
     * data position in mAllAdapter; the ListView position is one higher because of the header.
     */
    private List<CityBean> mAllConvertList = new ArrayList<>();
    private CommonAdapter<CityBean> mAllAdapter;
    private CommonAdapter<SeekCityBean.DataEntity.CityhostlistEntity> mHotAdapter;
    private View mListTop;
    CharacterParser cp = new CharacterParser();
    private boolean isScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView because locationCurrentCity uses it straight away.
        mPermissionsUtils = new PermissionsUtils(this);
        initView();
    }

    private void initView() {
        mTitleTitle.setText("切换城市");
        // An empty stored city shows a placeholder instead of a bare prefix.
        if (UserInfoUtils.getUserCity(this).equals("")) {
            mCurrentCity.setText("当前：暂无");
        } else {
            mCurrentCity.setText("当前：" + UserInfoUtils.getUserCity(this));
        }
        // getView has to come first: the request and location callbacks write to mLocation,
        // mHotCity and mListTop, which exist only after the header is inflated.
        getView();
        getData();
        locationCurrentCity();
    }

    private PermissionsUtils mPermissionsUtils;

    private void locationCurrentCity() {
        BaiDuUtils.getInstance(this).initLocation();
        // The callback receives the located result; a null city hides the location entry and
        // stores no coordinates.
        BaiDuUtils.getInstance(this).setmClientLoaction(new BaiDuUtils.ClientLoaction() {
            @Override
            public void getClientLoaction(BDLocation mBDLocation) {
                if (mBDLocation.getCity() == null) {
                    toast("定位失败");
                    mLocation.setVisibility(View.GONE);
                    return;
                }
                String location = "";
                // Keeps the text before the first "市", so "北京市" becomes "北京"; a city name without
                // "市" leaves location empty, and tapping it then matches no city.
                if (mBDLocation.getCity().indexOf("市") != -1)
                    location = mBDLocation.getCity().substring(0, mBDLocation.getCity().indexOf("市"));
                mLocation.setText(location);
                // Coordinates are stored as strings by concatenating with an empty string.
                UserInfoUtils.setLAT(SelectCityActivity.this,mBDLocation.getLatitude()+ "");
                UserInfoUtils.setLNG(SelectCityActivity.this,mBDLocation.getLongitude()+ "");
                Log.e("SelectCity：","经度::"+UserInfoUtils.getLAT(SelectCityActivity.this)+",,,纬度：："+UserInfoUtils.getLNG(SelectCityActivity.this));
            }
        });
        // The listed permissions are requested through PermissionsUtils once the location callback
        // is set.
        String[] permissionNeed = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        mPermissionsUtils.getPermissionLisr(permissionNeed);
    }

    /**
     * 加载列表头部（热门城市和定位城市）
     */
    private void getView() {
        // Inflated with no parent because it is attached later as the list header in showAllData.
        mListTop = getLayoutInflater().inflate(R.layout.select_city_top, null);
        mHotCity = (GridView) mListTop.findViewById(R.id.m_hot_city);
        mLocation = (TextView) mListTop.findViewById(R.id.m_location);
    }

    private void getData() {
        AsyHttpClicenUtils<SeekCityBean> asyHttpClicenUtils = new AsyHttpClicenUtils<>(this, SeekCityBean.class, new IUpdateUI<SeekCityBean>() {
            @Override
            public void updata(SeekCityBean allData) {
                // On failure only the server message is shown and neither list changes.
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                    return;
                }
                // Each part of the first data entry is applied only when present and non-empty, so
                // an empty hot list keeps the initial empty one and leaves the grid without an
                // adapter.
                if (allData.getData().get(0).getCityhostlist() != null && allData.getData().get(0).getCityhostlist().size() != 0) {
                    mHotList = allData.getData().get(0).getCityhostlist();
                    showHotData();
                }
                if (allData.getData().get(0).getCitylist() != null && allData.getData().get(0).getCitylist().size() != 0) {
                    mAllList = allData.getData().get(0).getCitylist();
                    showAllData();
                }
            }

            @Override
            public void sendFail(ExceptionType e) {
                AhLog.e(TAG, "sendFail::" + e);
            }
        });
        String url = "https://www.app-host.example//api/index/city";
        asyHttpClicenUtils.post(url, new RequestParams(), false);
    }

    /**
     * 显示所有城市的信息
     */
    private void showAllData() {
        // The header becomes ListView position 0, which is why data index i sits at list position
        // i + 1 elsewhere in this class.
        mCityList.addHeaderView(mListTop, null, true);
        for (int i = 0; i < mAllList.size(); i++) {
            // The pinyin from cp.convert is what the letter grouping, the row labels and the
            // scroll highlight all read their first character from.
            mAllConvertList.add(new CityBean(mAllList.get(i).getId() + "", mAllList.get(i).getName(), cp.convert(mAllList.get(i).getName())));
            // Each letter maps to its first row here, so the letter bar reaches rows not shown yet.
            String letter = mAllConvertList.get(i).getPinYin().substring(0, 1).toUpperCase();
            // Only the first index of each initial is stored; for initials B at index 3 and 4, B
            // maps to 3.
            if (alphaIndexer.get(letter) == null) {
                alphaIndexer.put(letter, i);
            }
        }
        mAllAdapter = new CommonAdapter<CityBean>(this, mAllConvertList, R.layout.item_select_city_all) {
            @Override
            public void convert(ViewHolder helper, final CityBean item, int postion) {
                TextView mLeeter = helper.getView(R.id.m_letter);
                TextView mCity = helper.getView(R.id.m_city);
                View mView = helper.getView(R.id.m_lable_view);
                String currentLeeter = item.getPinYin().substring(0, 1).toUpperCase();
                // The letter label shows only on the first row of each letter (the row alphaIndexer
                // already holds for that letter).
                if (postion != 0) {
                    // Compares against the previous data row; row 0 has no predecessor and always
                    // shows its label.
                    String pinYin = mAllConvertList.get(postion - 1).getPinYin().substring(0, 1).toUpperCase();
                    if (pinYin.equals(currentLeeter)) {
                        mLeeter.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);
                    } else {
                        mLeeter.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.VISIBLE);
                        // Rendering stores the row where a new initial starts, the same kind of
                        // index the building loop stores.
                        alphaIndexer.put(currentLeeter, postion);
                    }
                } else {
                    mLeeter.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                    alphaIndexer.put(currentLeeter, postion);
                }
                mLeeter.setText(currentLeeter);
                mCity.setText(item.getCityName());
                mCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cityName = item.getCityName();
                        // The match is by display name, so the CityBean id is looked up inside
                        // setCityId.
                        setCityId(cityName);
                    }
                });
            }
        };
        mCityList.setAdapter(mAllAdapter);
        mLetter.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // The adapter was just set with a filled list; this call asks the ListView to redraw from
        // it.
        mAllAdapter.notifyDataSetChanged();
        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the text shown in the header, so a failed or unfinished location leaves
                // nothing that setCityId can match.
                String cityName = mLocation.getText().toString().trim();
                setCityId(cityName);
            }
        });
        mCityList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position 0 is the header, for which the bar highlights "A".
                if (firstVisibleItem == 0) {
                    mLetter.changeTextColor("A");
                } else {
                    // firstVisibleItem - 1 converts the list position to the data index; at
                    // position 4 this reads mAllConvertList[3].
                    String pinYin = mAllConvertList.get(firstVisibleItem - 1).getPinYin().substring(0, 1).toUpperCase();
                    mLetter.changeTextColor(pinYin);
                }
            }
        });
    }

    /**
     * 设置城市id，如果不在，则提示重新选择
     */
    private void setCityId(String cityName) {
        // Linear scan by city name; the first match saves the choice, leaves the activity and
        // breaks out of the loop.
        for (int i = 0; i < mAllConvertList.size(); i++) {
            if (cityName.equals(mAllConvertList.get(i).getCityName())) {
                UserInfoUtils.setUserCity(SelectCityActivity.this, cityName);
                UserInfoUtils.setUserCityId(SelectCityActivity.this, mAllConvertList.get(i).getId());
                Log.e(TAG, "当前选择城市id：" + UserInfoUtils.getUserCityId(SelectCityActivity.this) + ",,当前选择城市:" + UserInfoUtils.getUserCity(SelectCityActivity.this));
                // The saved default address is cleared because it belonged to the previously
                // chosen city.
                UserInfoUtils.setCurrentAddress(SelectCityActivity.this, null);//当前默认收货地址
                // The event carries the TAG string, which subscribers can use to tell that a city
                // was chosen here.
                EventBus.getDefault().post(TAG);
                toast("当前选择城市：" + cityName);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            } else {
                // The rejection message shows only once the last entry has been checked without a
                // match; with an empty list the loop never runs and nothing is shown.
                if (!cityName.equals(mAllConvertList.get(i).getCityName()) && i == (mAllConvertList.size() - 1)) {
                    toast("当前城市没有开通，请重新选择");
                }
            }
        }
    }

    /**
     * Keys are upper-case pinyin initials, values are data indices that do not count the header
     * row.
     */
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();//存放存在的汉语拼音首字母和与之对应的列表位置

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String letter) {
            isScroll = false;
            // Letters with no city are ignored, so touching them neither scrolls nor shows the
            // hint.
            if (alphaIndexer.get(letter) != null) {
                mCityList.requestFocusFromTouch();
                int position = alphaIndexer.get(letter);
                // Adding 1 skips the header: a letter stored at index 3 selects ListView position
                // 4.
                mCityList.setSelection(position + 1);//设置选中项
                mHint.setText(letter);
                mHint.setVisibility(View.VISIBLE);
                // The big letter hint is hidden again 1000 ms after each touch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHint.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }

    }

    /**
     * 显示热点城市信息
     */
    private void showHotData() {
        // Hot cities go through setCityId like the full list, so a hot city missing from the full
        // list gets the rejection message.
        mAdapter = new ZhyAdapter<SeekCityBean.DataEntity.CityhostlistEntity>(this, mHotList, R.layout.item_select_city_hot) {
            @Override
            public void convert(ZhyViewHolder holder, final SeekCityBean.DataEntity.CityhostlistEntity item, int postion) {
                holder.setText(R.id.m_hot_city, item.getName());
                holder.getView(R.id.m_hot_city).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cityName = "";
                        cityName = item.getName();
                        setCityId(cityName);
                    }
                });
            }
        };
        mHotCity.setAdapter(mAdapter);
        SetGridHeight.setGvHeight(mHotCity, mAdapter, 3);
    }

    /**
     * Returning starts MainActivity and finishes this screen rather than simply popping back; this
     * method is wired by both the annotation and the generated injector.
     */
    @OnClick(R.id.m_title_return)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.m_title_return) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
