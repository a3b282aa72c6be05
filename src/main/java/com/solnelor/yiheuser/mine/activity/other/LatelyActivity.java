/*
 * Lists recently browsed goods in a grid with pull-to-refresh and paging by eight. getData posts
 * the user id, mPage and the page size. Its callback clears the list on page 1, appends results,
 * sets isData and rebuilds the adapter. Refresh resets mPage to 1, and load-more increments it
 * only while isData is true. A Handler ends both indicators two seconds later, whatever the
 * request does. A VaryViewHelper over the scroll view switches between data, empty, error and
 * loading views.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.graphics.Paint;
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
import com.solnelor.yiheuser.mine.bean.ZuiJInBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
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
 * 最近浏览
 */
@AhView(R.layout.activity_lately)
public class LatelyActivity extends BaseActivity implements IViewResponse<ZuiJInBean.DataEntity>,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;

    /**
     * Created in initView over mParentView, so the show*View methods rely on onCreate having run
     * first.
     */
    private VaryViewHelper mVaryViewhelper;
    @InjectView(R.id.m_gridview)
    GridView mGridview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * The 1-based page number sent with each request; the empty-first-page and failed-load-more
     * paths step it back by one.
     */
    private int mPage = 1;
    /**
     * The backing list shared by the adapter and the item click listener, so a grid position
     * indexes straight into it.
     */
    private List<ZuiJInBean.DataEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<ZuiJInBean.DataEntity> mAdapter;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * True while another page may exist; load-more checks it before bumping mPage.
     */
    private boolean isData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("最近浏览");
        mVaryViewhelper = new VaryViewHelper(mParentView);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        getData();
    }

    private void getData() {
        AsyHttpClicenUtils<ZuiJInBean> asy = new AsyHttpClicenUtils<>(this,
                ZuiJInBean.class, new IUpdateUI<ZuiJInBean>() {
            @Override
            public void updata(ZuiJInBean allData) {
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(LatelyActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }

                // Page 1 replaces the list, so a refresh does not append copies of items already
                // shown.
                if (mPage == 1) {
                    mGoodsList.clear();
                }
                List<ZuiJInBean.DataEntity> list = allData.getData();
                // An empty reply on page 1 with nothing loaded shows the empty view and drops
                // mPage to 0. The next load-more then raises it back to 1, which requests and
                // clears the first page again. An empty later page only marks the end.
                if (list.size() == 0) {
                    if (mPage == 1 && mGoodsList.size() == 0) {
                        showEmptyView();
                        isData = true;
                        mPage--;
                    } else {
                        isData = false;
                    }
                } else {
                    mGoodsList.addAll(list);
                    // For example, a page of 8 items keeps isData true, while a page of 3 sets it
                    // false, so the next load-more shows the no-more text instead of requesting.
                    if (list.size() < 8) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    showDataView();
                    showGoods();
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                // A failed load-more goes back to the previous page so it is requested again; a
                // failed first page shows the error view. The refresh and load-more indicators are
                // still stopped by the handler's timers.
                Log.e("LatelyActivity", "ExceptionType::" + s);
                if (mPage > 1) {
                    mPage--;
                } else {
                    showErrorView();
                }
            }
        });
        // Page and size are sent as strings; the size "8" matches the threshold checked in updata.
        asy.post("https://www.shop-app.example//api/user/browsegoods", W_RequestParams.getZuiJin(UserInfoUtils.getId(this), mPage + "",
                "8"), true);
    }

    /**
     * Rebuilds the adapter over the whole mGoodsList on every successful page, then resizes the
     * grid so the enclosing ScrollView shows every row.
     */
    private void showGoods() {

        mAdapter = new CommonAdapter<ZuiJInBean.DataEntity>(this, mGoodsList,
                R.layout.item_merchandise_grid) {

            @Override
            public void convert(ViewHolder helper, ZuiJInBean.DataEntity item, int postion) {
                // Even positions show m_view and odd ones hide it; for example, positions 0 and 2
                // show it, while 1 and 3 hide it.
                if(postion%2!=0){
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(LatelyActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon),
                        item.getImage());
                helper.setText(R.id.merchandise_name, item.getName());
                helper.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble(item.getSell_price()));
                helper.setText(R.id.m_merchandise_market_price, "原价：￥" + ConvertDoubleUtils.convertDouble(item.getMarket_price()));
                TextView tv = (TextView) helper.getView(R.id.m_merchandise_market_price);
                // setFlags replaces the paint's flags with strike-through alone, crossing out the
                // market price.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        mGridview.setAdapter(mAdapter);
        // The 2 is passed to SetGridHeight as the column count it uses to size the grid.
        SetGridHeight.setGvHeight(mGridview, mAdapter, 2);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent(LatelyActivity.this, MerchandiseDetailsActivity.class);
                // The goods id is passed on as a string extra named "goods_id".
                intent.putExtra("goods_id", mGoodsList.get(position).getId() + "");
                startActivity(intent);
            }
        });

    }


    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }


    @Override
    public void onNoMore(List<ZuiJInBean.DataEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<ZuiJInBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<ZuiJInBean.DataEntity> list) {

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
        // A fresh retry listener is built each time the error view is shown.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        // Message 0 ends the refresh indicator after 2000 ms, whether or not the reply has
        // arrived.
        handler.sendEmptyMessageDelayed(0, 2000);

        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data, only the footer text and image change; the delayed message below
        // still ends the load-more state.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mPage++;
            getData();
        }
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }

    /**
     * The error view's retry: it shows the loading view and requests the current mPage again,
     * which after a failed first page is still 1.
     */
    public class onClick implements android.view.View.OnClickListener {
        @Override
        public void onClick(View view) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }

    /**
     * Message 0 ends refreshing and message 1 ends loading more; both are posted with a 2000 ms
     * delay by the refresh delegate methods.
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
