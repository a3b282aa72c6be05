/*
 * Shows a paged grid of discounted goods for the user's city, with a banner pager as the list
 * header. onCreate calls initView, which sets up the refresh layout, inflates the header and calls
 * getData. getData posts the city id and mPage, and its callback either fills mGoodsList and
 * mBannerList or switches to the empty or error view. Pull-to-refresh sets mPage back to 1, so the
 * callback replaces the lists. Load-more raises mPage only while isData says the last page was
 * full. A Handler closes the refresh and load-more indicators two seconds after each gesture,
 * whether or not a response has arrived.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.solnelor.yiheuser.homepage.bean.TodayBargainBean;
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
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.view.WebViewActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日特价
 */
@AhView(R.layout.activity_today_bargain)
public class TodayBargainActivity extends BaseActivity implements IViewResponse<TodayBargainBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_recyclerview)
    FamiliarRecyclerView mRecyclerview;
    /**
     * One-based page number sent with each request; a value of 1 tells the callback to clear both
     * lists instead of appending.
     */
    private int mPage = 1;
    private List<TodayBargainBean.DataEntity.GoodsEntity> mGoodsList = new ArrayList<>();
    private List<TodayBargainBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    private RecycleCommAdapter<TodayBargainBean.DataEntity.GoodsEntity> mAdapter;
    private VaryViewHelper mVaryViewhelper;
    AutoLinearLayout mViewGroup;
    private View mTopView;
    ViewPager mBanner;
    private BannerBaseAdapter<TodayBargainBean.DataEntity.BannerEntity> mBannerAdapter;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Whether load-more may request another page; it is set to false after a page with fewer than
     * eight goods.
     */
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * getView must run before getData, because showBanner uses mViewGroup, mBanner and mTopView
     * from the inflated header. The VaryViewHelper wraps mRefresh so that data, empty, loading and
     * error states can replace it.
     */
    private void initView() {
        mTitleTitle.setText("今日特价");
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        getView();
        getData();
    }

    private void getView() {
        // The header is inflated without a parent, so it has no layout parameters until it is
        // added as a header of the recycler view.
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner_finitude, null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
    }

    private void getData() {
        AsyHttpClicenUtils<TodayBargainBean> asy = new AsyHttpClicenUtils<>(this, TodayBargainBean.class, new IUpdateUI<TodayBargainBean>() {
            @Override
            public void updata(TodayBargainBean allData) {
                if (allData.isSuccess()) {
                    Log.e("hahahah::", "getdata::" + mPage);
                    // On page 1 both lists are cleared first, so a refresh replaces the content
                    // rather than adding to it.
                    if (mPage == 1) {
                        mGoodsList.clear();
                        mBannerList.clear();
                    }
                    // Only the first DataEntity of the response is read, for both goods and
                    // banners.
                    List<TodayBargainBean.DataEntity.GoodsEntity> goods = allData.getData().get(0).getGoods();
                    if (goods != null && goods.size() != 0) {
                        // A short page is taken as the last one. For example, five goods set
                        // isData to false, so the next load-more only changes the footer text.
                        if (goods.size() < 8){
                            isData = false;
                        }else {
                            isData = true;
                        }
                        mGoodsList.addAll(goods);
                        // The adapter is built once and holds the mGoodsList object itself, so
                        // later pages only need notifyDataSetChanged.
                        if (mAdapter == null) {
                            showGoods();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        mVaryViewhelper.showDataView();
                    } else {
                        // An empty first page shows the empty view and lowers mPage to 0. The next
                        // load-more then adds 1 and asks for page 1 again. An empty later page
                        // only stops further loading.
                        if (mPage == 1 && (goods == null || goods.size() == 0)) {
                            showEmptyView();
                            isData = true;
                            mPage--;
                        }else{
                            isData = false;
                        }

                    }
                    // The banner list is replaced on every successful page, including later ones,
                    // and showBanner builds a new adapter each time.
                    mBannerList = allData.getData().get(0).getBanner();
                    showBanner();
                } else {
                    toast(allData.getMsg());
                    showErrorView();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                showErrorView();
                Log.e("TodayBargainActivity", "ExceptionType::" + exceptionType);
            }
        });
        asy.post("https://www.shop.example//api/index/goodsbargain", Z_RequestParams.finitudeShop(UserInfoUtils.getUserCityId(this), "" + mPage), true);
    }


    private void showGoods() {
        mAdapter = new RecycleCommAdapter<TodayBargainBean.DataEntity.GoodsEntity>(this, mGoodsList, R.layout.item_finitude_grid) {
            @Override
            public void convert(RecycleHolder holder, TodayBargainBean.DataEntity.GoodsEntity item, int postion) {
                // Items at odd positions hide m_view and items at even positions show it. For
                // example, positions 0 and 2 show it, and 1 and 3 hide it.
                if (postion % 2 != 0) {
                    holder.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(TodayBargainActivity.this, (ImageView) holder.getView(R.id.m_merchandise_icon), item.getImg());
                holder.setText(R.id.merchandise_name, item.getName());
                // Both prices go through ConvertDoubleUtils and a yuan sign is added. The market
                // price is then drawn with a strike-through.
                holder.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                holder.setText(R.id.m_merchandise_market_price, "原价：￥" + ConvertDoubleUtils.convertDouble(item.getMarket_price()));
                ((TextView) holder.getView(R.id.m_merchandise_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                Intent intent = new Intent(TodayBargainActivity.this, MerchandiseDetailsActivity.class);
                // The click position indexes mGoodsList directly, and the id is passed to the
                // details screen as a string extra.
                intent.putExtra("goods_id", "" + mGoodsList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void showBanner() {
        mBannerAdapter = new BannerBaseAdapter<TodayBargainBean.DataEntity.BannerEntity>(this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final TodayBargainBean.DataEntity.BannerEntity item, int postion) {
                ImageView imageView = new ImageView(TodayBargainActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banners of type 1 respond to a click, by opening WebViewActivity
                        // with the banner URL. Banners of any other type do nothing when clicked.
                        switch (item.getType()) {
                            case 1:
                                Intent intent = new Intent(TodayBargainActivity.this, WebViewActivity.class);
                                intent.putExtra("url", item.getUrl() + "");
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }
        };
        // When the recycler already has a header, mTopView is removed before it is added again
        // below. This keeps repeated successes from stacking the header.
        if (mRecyclerview.getHeaderViewsCount() > 0) {
            mRecyclerview.removeView(mTopView);
        }
        mBanner.setAdapter(mBannerAdapter);
        // The pager starts at the banner count times 10000, for example item 30000 for three
        // banners. With no banners it starts at item 0.
        mBanner.setCurrentItem(mBannerList.size() * 10000);
        mRecyclerview.addHeaderView(mTopView);
    }

    @OnClick({R.id.m_title_return})
    public void onClick(View view) {
        if (view.getId() == R.id.m_title_return) {
            finish();
        }
    }

    /**
     * The IViewResponse callbacks below are empty; the screen state is switched by showErrorView,
     * showEmptyView and the VaryViewHelper calls in getData.
     */
    @Override
    public void onNoMore(List<TodayBargainBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<TodayBargainBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<TodayBargainBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showDataView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // The error view gets a retry listener, so the user can repeat the failed request.
        mVaryViewhelper.showErrorView(new onClick());
    }

    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Retry shows the loading view, then requests again with the current mPage, so a
            // failed load-more page is requested once more.
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    /**
     * Message 0 ends the refresh, and messages 1 and 2 end load-more. This class sends only 0 and
     * 2, each with a two-second delay.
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
                case 2:
                    mRefresh.endLoadingMore();
                    break;
            }
        }
    };
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Setting mPage to 1 makes the callback clear the lists. The end-refresh message is queued
        // before the request and does not wait for it.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    /**
     * When isData is false no request is made and only the footer text changes. The footer is
     * always closed by the delayed message, and true is returned either way.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isData){
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        }else{
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            // mPage is raised before getData, so the request asks for the next page. On an empty
            // later page mPage stays at that raised value.
            mPage += 1;
            getData();
        }
        handler.sendEmptyMessageDelayed(2, 2000);
        return true;
    }
}
