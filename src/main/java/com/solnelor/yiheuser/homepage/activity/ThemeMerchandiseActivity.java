/*
 * Shows a paged grid of merchandise for one theme, whose title and ids come from the launching
 * Intent. onCreate calls initView, which wires the pull-to-refresh layout to this activity and
 * requests the first page. getData posts mIds and mPage, and its callback fills mList, rebuilds
 * the grid and switches mVaryViewhelper between the data, empty and error views. Pull-down resets
 * mPage to 1, and pull-up adds 1 only while isData is true, so the request callback and the
 * refresh delegate share mPage, isData and mList. A delayed Handler message ends each refresh or
 * load-more animation after two seconds.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.solnelor.yiheuser.homepage.bean.FinitudeShopBean;
import com.solnelor.yiheuser.homepage.bean.ThemeMerchandiseBean;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.SetGridHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_theme_merchadise)
public class ThemeMerchandiseActivity extends BaseActivity implements IViewResponse<FinitudeShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_grid)
    GridView mGrid;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * Built over mParentView in initView; every later showDataView, showEmptyView and
     * showErrorView call goes through it, so it must exist before the first getData.
     */
    private VaryViewHelper mVaryViewhelper;
    private CommonAdapter<ThemeMerchandiseBean.DataEntity> mAdapter;
    /**
     * Theme ids sent with each request; they stay empty when the Intent has no "ids" extra.
     */
    private String mIds = "";
    /**
     * 1-based page number for the next request; refresh sets it to 1, and load-more adds 1 before
     * calling getData.
     */
    private int mPage = 1;
    private List<ThemeMerchandiseBean.DataEntity> mList = new ArrayList<>();
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * True while more pages may exist; a page with fewer than 8 items sets it false, and load-more
     * then stops sending requests.
     */
    private boolean isData = true;
    /**
     * what 0 ends the pull-down refresh and what 1 ends load-more. Both are posted with a 2000 ms
     * delay, so the spinners stop on that timer whatever the request's outcome.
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
        // The helper, delegate and load view are set up before getData, so its callback and the
        // refresh gestures find them ready.
        mVaryViewhelper = new VaryViewHelper(mParentView);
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
        // Captured so the callback acts on the page this request asked for, even if mPage has
        // changed by the time the response arrives.
        final int page = mPage;
        IUpdateUI<ThemeMerchandiseBean> updateUI = new IUpdateUI<ThemeMerchandiseBean>() {
            @Override
            public void updata(ThemeMerchandiseBean allData) {
                if (allData.isSuccess()) {
                    // The page is taken when the request is sent. On page 1 the list is replaced;
                    // later pages are appended.
                    if (page == 1) {
                        mList.clear();
                    }
                    // Only the first element of data holds this page's items.
                    List<ThemeMerchandiseBean.DataEntity> list = allData.getData().get(0);
                    if (list == null || list.size() == 0) {
                        // An empty first page shows the empty view and drops mPage to 0. A
                        // following load-more, with isData still true, then adds 1 and asks for
                        // page 1 again. An empty later page just stops paging.
                        if (page == 1) {
                            mPage--;
                            isData = true;
                            showEmptyView();
                        } else {
                            isData = false;
                        }
                        return;
                    }
                    // Example: a page of 8 items keeps isData true, while a page of 5 marks the
                    // last page.
                    if (list.size() < 8) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    // showData builds a new adapter over all of mList on every successful page,
                    // then the data view replaces any empty or error view.
                    mList.addAll(list);
                    showData();
                    mVaryViewhelper.showDataView();
                } else {
                    // The server reported failure, so its message is toasted and the error view
                    // with its retry listener is shown.
                    toast(allData.getMsg());
                    showErrorView();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // A network or parse failure shows the same retry view; mPage is not rolled back,
                // so a retry asks for the same page again.
                AhLog.e("ThemeMerchandiseActivity", "ExceptionType:" + exceptionType);
                showErrorView();
            }
        };
        AsyHttpClicenUtils<ThemeMerchandiseBean> asy = new AsyHttpClicenUtils<>(this, ThemeMerchandiseBean.class, updateUI);
        asy.post("https://www.appserver.example//api/index/zhutigoods", Z_RequestParams.themeMerchandise(mIds, mPage + ""), false);
    }

    private void showData() {
        // convert fills one grid cell per item, including its image, name, prices and a click that
        // opens the item's details.
        mAdapter = new CommonAdapter<ThemeMerchandiseBean.DataEntity>(this, mList, R.layout.item_merchandise_grid) {
            @Override
            public void convert(ViewHolder helper, final ThemeMerchandiseBean.DataEntity item, int postion) {
                // m_view is shown at even positions (0, 2, 4…) and hidden at odd ones.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(ThemeMerchandiseActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getName());
                helper.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                helper.setText(R.id.m_merchandise_market_price, "原价：￥" + ConvertDoubleUtils.convertDouble(item.getMarket_price()));
                TextView textView = (TextView) helper.getView(R.id.m_merchandise_market_price);
                // setFlags replaces the paint's flags with strike-through, so the original price
                // appears crossed out.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ThemeMerchandiseActivity.this, MerchandiseDetailsActivity.class);
                        // The item id is passed as a string under "goods_id".
                        intent.putExtra("goods_id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mAdapter);
        // This is run on every rebuild, since each appended page changes the number of items in
        // the grid.
        SetGridHeight.setGvHeight(mGrid, mAdapter, 2);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 1 makes the callback clear mList before adding; the end-refresh message is queued
        // before the request is sent.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When isData is false no request is sent and only the footer text and image change. In
        // both branches message 1 ends load-more two seconds later.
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
     * current mPage.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }
}
