/*
 * Lets the user pick an address by searching Baidu points of interest in the user's city. Each
 * edit of the search box resets to page 1. If the trimmed text is not empty, it starts a city
 * search through BaiDuUtils and installs a callback that fills mCityList and the list adapter.
 * Pulling up to load more asks for the next page while isData says more results exist, and a
 * delayed handler message closes the loading footer. Tapping a result stores it in the static
 * mSab, saves its address and coordinates, posts the string "SelectAddressActivity" on EventBus
 * and finishes.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.homepage.bean.SelectAddressBean;
import com.solnelor.yiheuser.utils.UserInfoSaveUtils;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_select_address)
public class SelectAddressActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Static, so the last chosen address outlives this activity and can be read after finish; it
     * stays null until a result is tapped.
     */
    public static SelectAddressBean mSab = null;


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_city)
    TextView mCity;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_merhcant_list)
    FamiliarRecyclerView mMerchantList;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    private InputMethodManager imm = null;
    private BaiDuUtils mMap;//百度地图api

    private List<PoiInfo> mCityList = new ArrayList<PoiInfo>();

    private RecycleCommAdapter<PoiInfo> mAdapter;
    /**
     * Page of the current search: reset to 1 on every text change and raised only by load-more.
     */
    private int mPage = 1;// 加载更多的页数

    private DefineBAGLoadView mDefineBAGLoadView = null;

    /**
     * Set by the search callback from the size of the last page, and read by load-more to decide
     * whether to ask for another page.
     */
    private boolean isData = true; //是否有更多数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The trimmed query is kept so that load-more repeats the same search for the next page.
     */
    private String mSeekStr = "";

    private void initView() {
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, false);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        mCity.setText(UserInfoUtils.getUserCity(this));
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mMap = new BaiDuUtils(this);

        mTitleTitle.setText("请选择地址");

        //监听搜索框输入
        mSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so the page is already 1 when the
                // new search below starts.
                mPage = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSeekStr = mSeek.getText().toString().trim();
                // An empty query clears the list, and the adapter is created on first use, so the
                // list shows empty in either case.
                if (mSeekStr.equals("")) {
                    mCityList.clear();
                    if (mAdapter == null) {
                        showData();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    toast("没有结果");
                } else {
                    mPage=1;
                    //搜索相关数据
                    mMap.citySearch(mPage, UserInfoUtils.getUserCity(SelectAddressActivity.this), mSeekStr);

                    // This callback also receives load-more results, because
                    // onBGARefreshLayoutBeginLoadingMore calls citySearch without setting a
                    // callback of its own.
                    mMap.setCityCallback(new BaiDuUtils.CityCallback() {
                        @Override
                        public void cityCallback(PoiResult poiResult) {
                            // An ambiguous keyword or a null POI list counts as no result and
                            // stops load-more. The list is cleared only on the first page and
                            // only if an adapter already exists.
                            if ((poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) || poiResult.getAllPoi() == null) {
                                toast("没有结果");
                                isData = false;
                                if (mAdapter != null && mPage == 1) {
                                    mCityList.clear();
                                    if (mAdapter == null) {
                                        showData();
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Page 1 replaces the list, while later pages append to it.
                                if (mPage == 1) {
                                    mCityList.clear();
                                }
                                List<PoiInfo> poiList = poiResult.getAllPoi();

                                if (poiList.size() == 0) {
                                    //停止加载！！！
                                    isData = false;
                                    if (mPage == 1) {
                                        mCityList.clear();
                                    }
                                } else {
                                    // A page with fewer than 20 results is taken as the last one:
                                    // for example, 20 results leave isData true and load-more asks
                                    // for page 2, while 13 results stop further loading.
                                    if (poiList.size() < 20) {
                                        isData = false;
                                    } else {
                                        isData = true;
                                    }
                                    mCityList.addAll(poiList);
                                }


                                // The first successful result creates the adapter; later ones only
                                // call notifyDataSetChanged on the existing adapter over
                                // mCityList.
                                if (mAdapter == null) {
                                    showData();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }


                            }
                        }
                    });

                }

            }
        });

    }


    /**
     * Callers reach this only while mAdapter is null; it binds each PoiInfo's name and address
     * into the item layout and sets the click handler.
     */
    private void showData() {
        mAdapter = new RecycleCommAdapter<PoiInfo>(this, mCityList, R.layout.item_select_address_list) {
            @Override
            public void convert(RecycleHolder helper, PoiInfo item, int position) {
                helper.setText(R.id.m_name, item.name);
                helper.setText(R.id.m_address, item.address);
            }
        };
        mMerchantList.setAdapter(mAdapter);
        mMerchantList.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                // The coordinates become strings by concatenation, and the same values go to mSab
                // and to the saved lat and lng.
                mSab = new SelectAddressBean(mCityList.get(position).address, mCityList.get(position).location.latitude + "", mCityList.get(position).location.longitude + "");
                UserInfoUtils.setCurrentAddress(SelectAddressActivity.this, mCityList.get(position).address);
                UserInfoSaveUtils.setLat(mCityList.get(position).location.latitude + "");
                UserInfoSaveUtils.setLng(mCityList.get(position).location.longitude + "");
                // Posted only after the address and coordinates are saved, so String-event
                // subscribers see the new values when they react.
                EventBus.getDefault().post("SelectAddressActivity");
                finish();
            }
        });
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    /**
     * A pull-down refresh does no work here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //停止加载！！！
        if (!isData) {
            // With no more data, the footer shows the end text without its spinner, and no request
            // is made.
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            // mPage advances before the request, so the callback sees a page above 1 and appends
            // instead of replacing.
            mPage++;
            mMap.citySearch(mPage, UserInfoUtils.getUserCity(this), mSeekStr);
        }
        // Either way the footer closes one second later through message 1, whenever the search
        // results arrive.
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }


    /**
     * Message 0 ends a pull refresh and message 1 ends load-more; only message 1 is sent in this
     * class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mRefresh.endRefreshing();
                    break;
                case 1:
                    mRefresh.endLoadingMore();
                    break;
            }
        }
    };
}
