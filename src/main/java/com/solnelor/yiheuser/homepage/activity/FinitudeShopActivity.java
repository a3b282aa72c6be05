/*
 * Shows a paged grid of goods under a swipeable banner header, loaded from the server by page
 * number and the user's city id. getData posts the current mPage. Its callback appends goods to
 * mGoodsList, uses isData to record whether more pages exist, creates the grid adapter on the
 * first non-empty page and rebuilds the banner on every successful reply. Pull-to-refresh resets
 * mPage to 1 and load-more advances it. Both schedule a Handler message that ends the layout's
 * spinner after two seconds, whether or not the reply has arrived. mPage, mGoodsList and isData
 * are the state shared between these callbacks.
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
import com.solnelor.yiheuser.utils.view.WebViewActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_finitude_shop)
public class FinitudeShopActivity extends BaseActivity implements IViewResponse<FinitudeShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_recyclerview)
    FamiliarRecyclerView mRecyclerview;
    /**
     * These two views are not injected. getView sets them from the inflated header layout, so they
     * are null until getView runs.
     */
    ViewPager mBanner;
    AutoLinearLayout mViewGroup;
    private VaryViewHelper mVaryViewhelper;
    /**
     * Page numbers start at 1. A page-1 reply clears the list, and any later page appends to it.
     */
    private int mPage = 1;
    /**
     * Never reassigned, only cleared and filled, so the adapter built on it sees every change
     * after notifyDataSetChanged.
     */
    private List<FinitudeShopBean.DataEntity.GoodsEntity> mGoodsList = new ArrayList<>();
    /**
     * Stays null until the first reply that has goods. updata checks it to choose between creating
     * the adapter and refreshing it.
     */
    private RecycleCommAdapter<FinitudeShopBean.DataEntity.GoodsEntity> mAdapter = null;
    private List<FinitudeShopBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    private View mTopView;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * True while the last page was full. Once it is false, load-more sends no request.
     */
    private boolean isData = true;
    private BannerBaseAdapter<FinitudeShopBean.DataEntity.BannerEntity> mBannerAdapter;
    private boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * VaryViewHelper wraps mRefresh so it can swap the list for loading, empty and error views.
     * This method uses the injected fields, which are expected to be set before it runs.
     */
    private void initView() {
        mVaryViewhelper = new VaryViewHelper(mRefresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        mTitleTitle.setText("限量抢购");
        // getView must run before getData, because showBanner uses mTopView, mBanner and
        // mViewGroup when the first reply arrives.
        getView();


        getData();


    }


    private void getView() {
        // Inflated with a null parent, so the header stays detached until showBanner adds it to
        // the list.
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner_finitude, null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);

    }


    private void getData() {

        AsyHttpClicenUtils<FinitudeShopBean> asy = new AsyHttpClicenUtils<>(this, FinitudeShopBean.class, new IUpdateUI<FinitudeShopBean>() {
            @Override
            public void updata(FinitudeShopBean allData) {
                // A failed reply only shows its message. mPage and both lists are left as they
                // were.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }

                if (mPage == 1) {
                    //数据重新加载
                    mGoodsList.clear();
                    mBannerList.clear();
                }

                // Only the first DataEntity is read, and the banner list is replaced as a whole on
                // every reply, not merged.
                mBannerList = allData.getData().get(0).getBanner();
                List<FinitudeShopBean.DataEntity.GoodsEntity> goods = allData.getData().get(0).getGoods();
                if (goods.size() == 0) {//判断当前集合是否为空
                    if (mPage == 1 && mGoodsList.size() == 0) {
                        //最初始的数据就是空:当前请求的是数据【最原始】的数据，当前集合中也没有值。
                        showEmptyView();
                        isData = true;
                        mPage--;
                    } else {
                        //2.没有更多数据
                        isData = false;
                    }

                } else {
                    mGoodsList.addAll(goods);
                    // A page counts as full at 8 goods. A reply with 8 keeps isData true, so
                    // load-more asks for mPage + 1. A reply with 5 sets isData false and stops
                    // further requests.
                    if (goods.size() < 8) {
                        isData = false;
                    } else {
                        isData = true;
                    }

                    // The adapter holds mGoodsList itself, so notifying it is enough once it
                    // exists. The first non-empty reply builds it instead.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showGoods();
                    }
                    mVaryViewhelper.showDataView();

                }

                // Also runs for empty replies, so the header is rebuilt even when no goods came
                // back.
                showBanner();

            }

            @Override
            public void sendFail(ExceptionType type) {
                // Logs, then steps back a failed load-more page, or shows the retry view when no
                // goods are shown yet.
                Log.e("FinitudeShopActivity", "ExceptionType::" + type);
                if (mPage > 1) {
                    mPage--;
                } else if (mGoodsList.size() == 0) {
                    showErrorView();
                }
            }
        });

        // mPage is sent as text, e.g. page 2 as "2", together with the city id from UserInfoUtils.
        asy.post("https://www.shop-api.example//api/index/goodsshort", Z_RequestParams.finitudeShop(UserInfoUtils.getUserCityId(this), mPage + ""), true);
    }


    private void showGoods() {
        // The adapter is bound to mGoodsList, so later appends and clears reach it without a new
        // adapter.
        mAdapter = new RecycleCommAdapter<FinitudeShopBean.DataEntity.GoodsEntity>(this, mGoodsList, R.layout.item_finitude_grid) {
            @Override
            public void convert(RecycleHolder holder, FinitudeShopBean.DataEntity.GoodsEntity item, int position) {
                // Items at odd positions hide m_view. Even positions show it.
                if ((position % 2) != 0) {
                    holder.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(FinitudeShopActivity.this, (ImageView) holder.getView(R.id.m_merchandise_icon), item.getImg());
                holder.setText(R.id.merchandise_name, item.getName());
                // Zero is handled separately. For example, 12
                // becomes "12.00".
                if (item.getSell_price() == 0) {
                    holder.setText(R.id.m_merchandise_price, "￥ 0.00");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String zong = df.format(item.getSell_price());
                    holder.setText(R.id.m_merchandise_price, "￥" + zong);
                }

                if (item.getMarket_price() == 0) {
                    holder.setText(R.id.m_merchandise_market_price, "￥ 0.00");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String song = df.format(item.getMarket_price());
                    holder.setText(R.id.m_merchandise_market_price, "￥" + song);
                }


                ((TextView) holder.getView(R.id.m_merchandise_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };

        mRecyclerview.setAdapter(mAdapter);
        //点击监听
        mRecyclerview.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                Intent intent = new Intent(FinitudeShopActivity.this, MerchandiseDetailsActivity.class);
                // The id is put under goods_id as a String extra, not as an int.
                intent.putExtra("goods_id", mGoodsList.get(position).getId() + "");
                Log.e("123", "AAAAA" + mGoodsList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void showBanner() {
        // A new banner adapter is made on each call, over mBannerList, with mViewGroup and mBanner
        // passed in. Each item gets a fresh ImageView loaded with its image.
        mBannerAdapter = new BannerBaseAdapter<FinitudeShopBean.DataEntity.BannerEntity>(this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final FinitudeShopBean.DataEntity.BannerEntity item, int postion) {
                ImageView imageView = new ImageView(FinitudeShopActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Type 1 opens the item's url in WebViewActivity. Type 2 and any other
                        // value do nothing on click.
                        switch (item.getType()) {
                            case 1:
                                Intent intent = new Intent(FinitudeShopActivity.this, WebViewActivity.class);
                                intent.putExtra("url", item.getUrl() + "");
                                startActivity(intent);
                                break;
                            case 2:

                                break;
                        }
                    }
                });
            }
        };

        if (mRecyclerview.getHeaderViewsCount() > 0) {
            mRecyclerview.removeView(mTopView);
        }
        // The start item is the banner count times 10000. For example, 3 banners start at item
        // 30000, and an empty list starts at 0.
        mBanner.setAdapter(mBannerAdapter);
        // start far into the range so the banner can be swiped in both directions
        mBanner.setCurrentItem(mBannerList.size() * 10000);
        mRecyclerview.addHeaderView(mTopView);
    }


    @OnClick({R.id.m_title_return})
    public void onClick(View view) {
        // Only the return button finishes the activity. Other ids are ignored.
        if (view.getId() == R.id.m_title_return) {
            FinitudeShopActivity.this.finish();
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

    @Override
    public void showDataView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

        // The retry listener reloads the same mPage.
        mVaryViewhelper.showErrorView(new onClick());
    }


    @Override
    public void showEmptyView() {


        mVaryViewhelper.showEmptyView();
    }



    /**
     * Retry handler for the error view: it shows the loading view, then repeats getData with the
     * current page.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Setting mPage to 1 before getData makes updata clear both lists when the reply arrives.
        // Message 0 ends the refresh animation after two seconds, independent of the request.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last page was short, no request is made and only the footer text changes.
        // Otherwise mPage advances before getData, so the request asks for the next page.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mDefineBAGLoadView.updateLoadingMoreText("正在努力加载更多");
            mDefineBAGLoadView.showLoadingMoreImg();
            mPage++;
            getData();
        }
        // Sent in both branches, so the load-more state always ends after two seconds. If the
        // request fails, sendFail steps mPage back.
        handler.sendEmptyMessageDelayed(1, 2000);


        return true;
    }


    /**
     * Created on the thread that builds the activity. what 0 ends refreshing, what 1 ends loading
     * more, and other values are ignored.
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
}
