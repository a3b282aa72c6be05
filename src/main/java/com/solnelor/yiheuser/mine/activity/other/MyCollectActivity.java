/*
 * Lists the user's favourite goods in a grid, fetched 8 per page, with pull-to-refresh and pull-up
 * load-more. getData posts the user id, mPage and the page size. Its reply either replaces
 * mGoodsList (page 1) or extends it, sets isData from whether a full page came back, and rebuilds
 * the grid adapter. mVaryViewhelper switches mParentView between data, empty and error states, and
 * the error state's retry reruns getData. Removing a favourite asks for confirmation, posts the
 * removal, then resets to page 1 and reloads. mPage is shared by every request and is stepped back
 * when a load-more fails.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.CollectBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

@AhView(R.layout.activity_my_collect)
public class MyCollectActivity extends BaseActivity implements
        IViewResponse<CollectBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_gridview)
    GridView mGridview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * Created over mParentView in initView; the reply callbacks rely on it being set before the
     * first request.
     */
    private VaryViewHelper mVaryViewhelper;

    private CommonAdapter<CollectBean.DataEntity> mAdapter;
    /**
     * 1-based page number sent with each request. Load-more increments it before fetching; a
     * failed load-more or an empty first page decrements it.
     */
    private int mPage = 1;
    /**
     * Holds every item loaded so far. It backs both the adapter and the item-click lookup, so
     * positions in the grid index straight into it.
     */
    private List<CollectBean.DataEntity> mGoodsList = new ArrayList<>();
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * True while the last reply filled a whole page of 8, meaning another page may exist.
     * Load-more only fetches while it is true.
     */
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("我的收藏");
        mVaryViewhelper = new VaryViewHelper(mParentView);

        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        // First load, with mPage still 1.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        AsyHttpClicenUtils<CollectBean> asy = new AsyHttpClicenUtils<>(this, CollectBean.class,
                new IUpdateUI<CollectBean>() {
                    @Override
                    public void updata(CollectBean allData) {
                        if (!allData.isSuccess()) {
                            // A reply with exactly this message clears the stored user id before
                            // the message is shown.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(MyCollectActivity.this, "");
                            }
                            toast(allData.getMsg());
                        } else {
                            // Page 1 replaces rather than appends, so a pull-to-refresh or a
                            // reload after removal does not duplicate items.
                            if (mPage == 1) {
                                mGoodsList.clear();
                            }
                            List<CollectBean.DataEntity> list = allData.getData();
                            if (list.size() == 0) {
                                // Since the list was just cleared for page 1, this branch means
                                // the user has no favourites. It shows the empty view and drops
                                // mPage to 0 with isData left true, so a later load-more
                                // increments it to 1 and asks for the first page again. An empty
                                // later page only sets isData false and leaves the shown list
                                // alone.
                                if (mPage == 1 && mGoodsList.size() == 0) {
                                    showEmptyView();
                                    isData = true;
                                    mPage = mPage - 1;
                                } else {
                                    isData = false;
                                }
                            } else {
                                mGoodsList.addAll(list);
                                // The threshold matches the "8" page size sent with the request.
                                // For example, 5 items on page 2 marks the end. Exactly 8 keeps
                                // isData true, so one more request may return empty and take the
                                // branch that sets isData false.
                                if (list.size() < 8) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // 刷新数据
                                showDataView();
                                // showGoods rebuilds the adapter over the whole accumulated list
                                // on every successful page.
                                showGoods();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType) {
                        // A failed load-more rolls mPage back so the next attempt asks for the
                        // same page, and the items already shown stay. A failed first load
                        // replaces the content with the error view instead.
                        if (mPage > 1) {
                            mPage--;
                            toast("加载失败");
                        } else {
                            showErrorView();
                        }
                    }
                });
        Log.e("123","ID"+UserInfoUtils.getId(this));
        // Page number and page size are sent as strings; the user id is read fresh for each
        // request.
        asy.post("https://www.shop-api.example//api/user/collect", W_RequestParams.getCollect(UserInfoUtils.getId(this), mPage + "", "8"), true);
    }

    /**
     * 展示收藏的商品
     */
    private void showGoods() {

        // A new adapter is built on each call over mGoodsList itself, so the grid shows exactly
        // what has been accumulated.
        mAdapter = new CommonAdapter<CollectBean.DataEntity>(this, mGoodsList, R.layout.item_collect_shop) {
            @Override
            public void convert(ViewHolder helper, final CollectBean.DataEntity item, int postion) {
                // The divider m_view is hidden at odd positions and shown at even ones. For
                // example, position 0 shows it and position 1 hides it.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(MyCollectActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getGoods_name());
                // Prices are formatted by ConvertDoubleUtils and prefixed with a yen sign.
                helper.setText(R.id.m_merchandise_market_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                TextView textView = (TextView) helper.getView(R.id.m_duihuan);
                textView.setText("取消收藏");
                // ARGB literal: fully opaque, with the colour in the low 24 bits.
                textView.setTextColor(0xff67aee9);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button only dismisses the dialog. The right button dismisses it
                        // and sends the removal for this item's goods id.
                        final UIAlertView deslDialog = new UIAlertView(MyCollectActivity.this, "", "确定要取消收藏吗？", "取消", "确定");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                deslDialog.dismiss();
                                getCollection(item.getGoods_id() + "");
                            }
                        });
                    }
                });

            }
        };
        mGridview.setAdapter(mAdapter);
        SetGridHeight.setGvHeight(mGridview, mAdapter, 2);
        // position indexes mGoodsList, the same list the adapter draws from, so the goods id
        // passed on matches the tapped cell.
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("123","Intent"+UserInfoUtils.getId(MyCollectActivity.this));
                Intent intent = new Intent(MyCollectActivity.this, MerchandiseDetailsActivity.class);
                intent.putExtra("goods_id", mGoodsList.get(position).getGoods_id() + "");
                startActivity(intent);
            }
        });

    }

    /**
     * 取消收藏
     */
    private void getCollection(String goods_id) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils<>(MyCollectActivity.this, BaseBean.class, new IUpdateUI<BaseBean>() {


            @Override
            public void updata(BaseBean allData) {
                // A rejected removal leaves the list and page untouched; only the disabled-account
                // message also clears the stored user id.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyCollectActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // After a successful removal the list is reloaded from page 1 instead of removing
                // the single item locally, so the grid matches the server's list.
                toast("取消成功");
                mGoodsList.clear();
                mPage = 1;
                getData();
            }

            // A transport failure during removal gives no feedback and the item stays shown.
            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        asy.post("https://www.shop-api.example//api/user/collecthandle", W_RequestParams.myCancelCollection(goods_id, UserInfoUtils.getId(MyCollectActivity.this)), true);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }


    @Override
    public void onNoMore(List<CollectBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<CollectBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<CollectBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showDataView() {
        mVaryViewhelper.showDataView();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Each call passes a new retry listener to the helper.
        mVaryViewhelper.showErrorView(new onClick());
    }


    /**
     * Retry listener: it shows the loading state and reruns getData with the current mPage.
     * Despite its name, this inner class is separate from the onClick() method above.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    /**
     * Stops the refresh (what 0) or load-more (what 1) animation. Both are posted with a fixed
     * 2-second delay, so the animations end then regardless of when the server replies.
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
    public void onBGARefreshLayoutBeginRefreshing(
            BGARefreshLayout refreshLayout) {
        // 下拉刷新走这个回调方法

        mPage = 1;
        // The refresh animation is scheduled to stop after 2 seconds whether or not the reply has
        // arrived.
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(
            BGARefreshLayout refreshLayout) {

        // 上拉加载更多走这个回调方法
        if (!isData) {
            // When no further page is expected, no request is sent; the footer shows the end text
            // and hides its image.
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mPage++;
            getData();

        }
        // Posted on both branches, so the footer closes after 2 seconds even when nothing was
        // fetched.
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }
}
