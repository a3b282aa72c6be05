/*
 * Shows a pull-to-refresh, paged list of shops with a swipeable banner as the list header. Both
 * come from one POST request keyed by city id, page number, latitude and longitude. onResume,
 * pull-to-refresh and the error-view retry reset mPage to 1 and call getData. Load-more increments
 * mPage only while isData says another page may exist. The response callback fills the shared
 * banner and shop lists, rebuilds the banner header and switches VaryViewHelper between data,
 * empty and error views. A Handler stops the refresh and load-more spinners two seconds after they
 * start.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.solnelor.yiheuser.ahpublic.bean.SelectionBean;
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BannerBaseAdapter;
import com.solnelor.yiheuser.utils.adapter.BannerHolder;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.view.WebViewActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_select_two)
public class SelectTwoActivity extends BaseActivity implements IViewResponse<FinitudeShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_recyclerview)
    FamiliarRecyclerView mRecyclerview;
    private RecycleCommAdapter<SelectionBean.DataEntity.ShopEntity> mShopAdapter;
    ViewPager mBanner;
    AutoLinearLayout mViewGroup;
    /**
     * One-based page index sent with each request; a failed later page steps it back so the next
     * load-more asks for the same page again.
     */
    private int mPage = 1;
    private List<SelectionBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    private List<SelectionBean.DataEntity.ShopEntity> mShopList = new ArrayList<>();
    private DefineBAGLoadView mDefineBAGLoadView = null;
    private BannerBaseAdapter<SelectionBean.DataEntity.BannerEntity> mBannerAdapter;
    private View mTopView;
    private VaryViewHelper mVaryViewhelper;
    /**
     * Whether another page may exist: false after an empty later page or any page of fewer than 8
     * shops, true after a full page.
     */
    private boolean isData = true;

    /**
     * The spinners stop on a fixed 2000 ms timer, not when the response arrives. Message 0 ends
     * pull-to-refresh and message 1 ends load-more.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRefresh must already be bound when super.onCreate returns, because it is used right
        // away here. The helper swaps the refresh layout for empty, error or loading views.
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        initView();
    }

    private void initView() {
        mTitleTitle.setText("精选商家");
        mTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getTopView();
    }

    private void getTopView() {
        // The banner header is inflated once without a parent and reused by every showBanner call
        // as the list's header view.
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner_finitude, null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the activity reloads from the first page, which clears both lists in the
        // response handler.
        mPage = 1;
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("haha", "onStop");
    }

    private void getData() {
        AsyHttpClicenUtils<SelectionBean> asy = new AsyHttpClicenUtils<>(this, SelectionBean.class, new IUpdateUI<SelectionBean>() {
            @Override
            public void updata(SelectionBean allData) {
                // On a failed response the toast shows the server message, and the lists and
                // current view stay unchanged.
                if (!allData.isSuccess()) {
                    AhTost.toast(SelectTwoActivity.this, allData.getMsg());
                    return;
                }
                // Clearing only on page 1 makes a refresh replace the list, while later pages
                // append to it.
                if (mPage == 1) {
                    mBannerList.clear();
                    mShopList.clear();
                }
                // Banners and shops are both read from the first element of the response's data
                // list.
                mBannerList = allData.getData().get(0).getBanner();
                showBanner();
                List<SelectionBean.DataEntity.ShopEntity> list = allData.getData().get(0).getShop();
                if (list == null || list.size() == 0) {
                    // An empty first page shows the empty view and returns before showDataView. An
                    // empty later page only stops further loading.
                    if (mPage == 1) {
                        showEmptyView();
                        isData = true;
                        return;
                    } else {
                        isData = false;
                    }
                } else {
                    // For example, a page of 8 shops is appended and leaves isData true, so the
                    // next load-more requests page mPage+1.
                    mShopList.addAll(list);
                    // a page shorter than 8 items means there is nothing more to load
                    if (list.size() < 8) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    // The adapter is created on the first non-empty page. It is given mShopList
                    // itself, so later pages grow that same list with addAll and only need a
                    // notify.
                    if (mShopAdapter == null) {
                        showShop();
                    } else {
                        mShopAdapter.notifyDataSetChanged();
                    }
                }
                mVaryViewhelper.showDataView();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                Log.e("SelectTwoActivity", "ExceptionType::" + exceptionType);
                // On a failed later page the load-more increment is undone. A failure while on
                // page 1 shows the error view, whose click listener retries.
                if (mPage > 1) {
                    mPage--;
                } else {
                    showErrorView();
                }

            }
        });
        AhLog.e("SelectTwoActivity", "cityId:::" + UserInfoUtils.getUserCityId(this)
                + ",,page:::" + mPage
                + ",,lat::" + UserInfoUtils.getLAT(SelectTwoActivity.this)
                + ",,,lng:" + UserInfoUtils.getLNG(SelectTwoActivity.this));
        // The page number is sent as a string, together with the city id and coordinates read from
        // UserInfoUtils.
        asy.post("https://www.shop-app.example//api/index/shopjx", Z_RequestParams.selection(UserInfoUtils.getUserCityId(this), mPage + "",
                UserInfoUtils.getLAT(this), UserInfoUtils.getLNG(this)), false);
    }

    private void showShop() {
        mShopAdapter = new RecycleCommAdapter<SelectionBean.DataEntity.ShopEntity>(this,
                mShopList, R.layout.item_seek_merchant_list) {
            @Override
            public void convert(RecycleHolder holder, final SelectionBean.DataEntity.ShopEntity item, int postion) {
                ImageView imageView = (ImageView) holder.getView(R.id.m_merchant_icon);
                ImageLoad.loadImgDefault(SelectTwoActivity.this, imageView, item.getLogo_wap_img());
                holder.setText(R.id.m_merchant_name, item.getTitle());
                // A score of 0 is treated as unrated: the rating bar is hidden and the "none" text
                // is shown instead.
                if (item.getPingfen() == 0) {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.VISIBLE);
                } else {
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.m_merchant_none)).setVisibility(View.GONE);
                    ((RatingBar) holder.getView(R.id.m_merchant_score)).setRating(Float.parseFloat("" + item.getPingfen()));
                }
                holder.setText(R.id.m_merchant_price, "￥" + ConvertDoubleUtils.convertDouble(item.getPrice()) + "/人");
                // Distance is in metres. Values above 1000 are divided by 1000, formatted by
                // convertDouble and shown with "km". Exactly 1000 or less is shown as-is with "m".
                if (item.getJuli() > 1000) {
                    holder.setText(R.id.m_merchant_distance, ConvertDoubleUtils.convertDouble(item.getJuli() / 1000) + "km");
                } else {
                    holder.setText(R.id.m_merchant_distance, item.getJuli() + "m");
                }
                holder.setText(R.id.m_merchant_details, item.getMemo());
                // Tapping the row opens MerchantDetailsActivity with the shop title and the shop
                // id converted to a string.
                holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SelectTwoActivity.this, MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("shopId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerview.setAdapter(mShopAdapter);
    }

    private void showBanner() {
        // The previous banner adapter's sliding is stopped before a new adapter replaces it on
        // each response.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
        mBannerAdapter = new BannerBaseAdapter<SelectionBean.DataEntity.BannerEntity>(
                this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final SelectionBean.DataEntity.BannerEntity item, int postion) {
                ImageView imageView = new ImageView(SelectTwoActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banner type 1 reacts to a tap, opening WebViewActivity with the
                        // banner's url. Other types do nothing.
                        switch (item.getType()) {
                            case 1:
                                Intent intentText = new Intent(SelectTwoActivity.this, WebViewActivity.class);
                                intentText.putExtra("url", "" + item.getUrl());
                                startActivity(intentText);
                                break;
                        }
                    }
                });
            }
        };
        // The header is taken off before it is added again, since showBanner runs on every
        // successful response.
        if (mRecyclerview.getHeaderViewsCount() > 0) {
            mRecyclerview.removeView(mTopView);
        }
        mBanner.setAdapter(mBannerAdapter);
        mRecyclerview.addHeaderView(mTopView);
        if (mBannerList.size() > 0) {
            // start far into the pager so the banner can be swiped in both directions
            mBanner.setCurrentItem((mBannerList.size()) * 1000);
        }
    }


    @OnClick({R.id.m_title_title})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1 and queues message 0 to end the refresh animation after 2000 ms.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data, only the footer text and image change and no request is sent. In both
        // branches message 1 ends the load-more animation after 2000 ms, and returning true keeps
        // the layout in its loading-more state until then.
        if (!isData) {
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
    public void showDataView() {

    }

    @Override
    public void showErrorView() {
        // The error view gets a retry listener that reloads from the first page.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    /**
     * Retry handler for the error view: it shows the loading view, resets to page 1 and requests
     * again.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            mPage = 1;
            getData();
        }
    }

    @Override
    public void onNoMore(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<FinitudeShopBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }
}
