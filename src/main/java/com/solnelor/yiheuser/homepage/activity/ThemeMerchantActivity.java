/*
 * Lists merchants for one theme in a recycler view with pull-to-refresh and load-more; the theme's
 * title and ids come from the launching Intent's "name" and "ids". initView wires the refresh
 * layout and loads the first page. getData posts mIds, mPage and the user's latitude and
 * longitude, and its callback appends to mMerchantList, creates the adapter once and only notifies
 * it later. Refresh and load-more change mPage and isData and call getData again, while a delayed
 * Handler message stops each animation after two seconds. Error and empty states go through
 * mVaryViewhelper, whose retry listener reloads the current page.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.homepage.bean.ThemeMerchantBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_theme_merhcant)
public class ThemeMerchantActivity extends BaseActivity implements IViewResponse<FinitudeShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_list_view)
    FamiliarRecyclerView mList;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * Built over mRefresh, so the empty, error and loading states appear in place of the refresh
     * layout.
     */
    private VaryViewHelper mVaryViewhelper;
    /**
     * Null until the first non-empty page; that null check decides between building the adapter
     * and notifying it.
     */
    private RecycleCommAdapter<ThemeMerchantBean.DataEntity> mAdapter;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * True while more pages may exist; a page with fewer than 8 items sets it false, and load-more
     * then only updates the footer.
     */
    private boolean isData = true;
    private String mIds = "";
    /**
     * 1-based page sent with each request. The callback reads it when the response arrives, not
     * when the request is sent.
     */
    private int mPage = 1;
    private List<ThemeMerchantBean.DataEntity> mMerchantList = new ArrayList<ThemeMerchantBean.DataEntity>();
    /**
     * what 0 ends the refresh and what 1 ends load-more, each posted 2000 ms after the gesture
     * starts.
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        if (getIntent().getStringExtra("name") != null) {
            mTitleTitle.setText(getIntent().getStringExtra("name"));
        }
        if (getIntent().getStringExtra("ids") != null) {
            mIds = getIntent().getStringExtra("ids");
        }
        getData();
    }

    private void getData() {
        IUpdateUI<ThemeMerchantBean> updateUI = new IUpdateUI<ThemeMerchantBean>() {
            @Override
            public void updata(ThemeMerchantBean allData) {
                if (allData.isSuccess()) {
                    // Because mPage is read here at response time, a refresh or load-more that
                    // changes it before this response arrives changes how this response is
                    // handled.
                    if (mPage == 1) {
                        mMerchantList.clear();
                    }
                    List<ThemeMerchantBean.DataEntity> datalist = allData.getData().get(0);
                    // On an empty first page the empty view is shown and isData stays true; an
                    // empty later page stops paging. Either way no items are added and the adapter
                    // is not notified, and mPage keeps its value.
                    if (datalist.size() == 0) {
                        if (mPage == 1) {
                            showEmptyView();
                            isData = true;
                        } else {
                            isData = false;
                        }
                    } else {
                        // Example: 8 merchants keep paging on, while 3 mark the last page.
                        if (datalist.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        mMerchantList.addAll(datalist);
                        // The adapter is built on the first non-empty page; later pages add to
                        // mMerchantList and then call notifyDataSetChanged.
                        if (mAdapter == null) {
                            showData();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        mVaryViewhelper.showDataView();
                    }
                } else {
                    // On a server-side failure the error view with its retry listener is shown and
                    // the server's message is toasted.
                    showErrorView();
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // A network or parse failure shows the retry view; mPage is not rolled back, so a
                // retry requests the same page.
                showErrorView();
                Log.e("ThemeMerchantActivity", "ExceptionType:" + exceptionType);
            }
        };
        AsyHttpClicenUtils<ThemeMerchantBean> asyHttpClicenUtils = new AsyHttpClicenUtils<>(this, ThemeMerchantBean.class, updateUI);
        // Latitude and longitude are read from UserInfoUtils for each request and sent with the
        // ids and page.
        asyHttpClicenUtils.post("https://www.appserver.example//api/index/zhutishop", Z_RequestParams.themeMerchant(mIds, mPage + "", UserInfoUtils.getLAT(this), UserInfoUtils.getLNG(this)), false);

    }

    private void showData() {
        mAdapter = new RecycleCommAdapter<ThemeMerchantBean.DataEntity>(this, mMerchantList, R.layout.item_seek_merchant_list) {
            @Override
            public void convert(RecycleHolder helper, ThemeMerchantBean.DataEntity item, int postion) {
                ImageView imageView = (ImageView) helper.getView(R.id.m_merchant_icon);
                ImageLoad.loadImgDefault(ThemeMerchantActivity.this, imageView, item.getLogo_wap_img());
                helper.setText(R.id.m_merchant_name, item.getTitle());
                // A pingfen of exactly 0.0 hides the rating bar and shows m_merchant_none instead.
                if (item.getPingfen() == 0.0) {
                    helper.getView(R.id.m_merchant_score).setVisibility(View.GONE);
                    helper.getView(R.id.m_merchant_none).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_merchant_score).setVisibility(View.VISIBLE);
                    helper.getView(R.id.m_merchant_none).setVisibility(View.GONE);
                    RatingBar ratingBar = (RatingBar) helper.getView(R.id.m_merchant_score);
                    // The score is turned into its string form and then parsed into a float for
                    // setRating.
                    ratingBar.setRating(Float.parseFloat(item.getPingfen() + ""));
                }
                helper.setText(R.id.m_merchant_price, "￥" + ConvertDoubleUtils.convertDouble(item.getPrice()) + "/人");
                Log.e("123", "" + item.getPrice());
                // Example: 2500 shows as convertDouble(2.5) plus "km"; 1000 or less prints the raw
                // value plus "m".
                if (item.getJuli() > 1000.0) {
                    helper.setText(R.id.m_merchant_distance, ConvertDoubleUtils.convertDouble(item.getJuli() / 1000.0) + "km");
                } else {
                    helper.setText(R.id.m_merchant_distance, item.getJuli() + "m");
                }
                // A null memo shows an empty text instead of the "null" that string concatenation
                // would give.
                if (item.getMemo() == null) {
                    helper.setText(R.id.m_merchant_details, "");
                } else {
                    helper.setText(R.id.m_merchant_details, item.getMemo() + "");
                }
                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the merchant's title and its id as a string under
                        // "shopId".
                        Intent intent = new Intent(ThemeMerchantActivity.this, MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("shopId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mList.setAdapter(mAdapter);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 1 makes the callback clear mMerchantList before adding; the end-refresh message is
        // queued before the request is sent.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With isData false only the footer text and image change, and no request is sent; in both
        // branches message 1 ends load-more after two seconds.
        if (isData == false) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            mPage++;
            getData();
        }
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // A new retry listener is handed to the error view each time it is shown.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void showDataView() {

    }

    @Override
    public void onLoadSuccess(List<FinitudeShopBean.DataEntity> mDataEntityList) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onNoMore(List<FinitudeShopBean.DataEntity> mDataEntityList) {

    }

    @Override
    public void onLoadMoreError(List<FinitudeShopBean.DataEntity> mDataEntityList) {

    }

    /**
     * Retry listener for the error view: it shows the loading view and repeats getData with the
     * current mPage, which may be a page that load-more already advanced to.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }
}
