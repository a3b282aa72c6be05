/*
 * Lists the user's exchange records in pages, with pull-to-refresh and load-more. Each request
 * posts the user id, the page number mPage and a page size of "30". A result with isFirst -1
 * replaces the list and builds a new adapter; -2 appends to the list and notifies the existing
 * adapter. mPage is raised before a load-more and lowered again when that page comes back empty or
 * fails. VaryViewHelper switches the refresh layout between the data, error and loading views, and
 * the error view's retry repeats the kind of request recorded in mFailType.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.yiheuser.mine.bean.DuiHuanBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_exchange)
public class ExchangeActivity extends BaseActivity implements IViewResponse<DuiHuanBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_exchange_list)
    FamiliarRecyclerView mExchangeList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_ll_content)
    LinearLayout mLlContent;

    /**
     * Wraps mBgfresh so it can be swapped for the error, empty or loading view.
     */
    private VaryViewHelper mVaryViewhelper;
    private List<DuiHuanBean.DataEntity> mList = new ArrayList<>();
    private RecycleCommAdapter<DuiHuanBean.DataEntity> mRecAdapter;
    /**
     * One-based page number; a refresh sets it back to 1.
     */
    private int mPage = 1;
    /**
     * The last non-empty response. Its item count decides whether load-more requests another page.
     */
    private DuiHuanBean mBean;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Kind of the last failed request: -1 for a first load or refresh, -2 for a load-more.
     */
    private int mFailType = -1;
    /**
     * Message 2 ends the load-more state. It is posted one second after "no more data" is shown,
     * so the text stays visible for a moment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    mBgfresh.endLoadingMore();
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
        mVaryViewhelper = new VaryViewHelper(mBgfresh);

        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.updateLoadingMoreText("正在努力加载中...");
        mBgfresh.setDelegate(this);

        mTitle.setText("兑换记录");
        // The first load uses -1, so the list is rebuilt rather than appended.
        getDate(-1);
    }

    /**
     * isFirst is final so the callback can read it; -1 replaces the list and -2 appends to it.
     */
    private void getDate(final int isFirst) {
        AsyHttpClicenUtils<DuiHuanBean> f_asy = new AsyHttpClicenUtils<DuiHuanBean>(this, DuiHuanBean.class, new IUpdateUI<DuiHuanBean>() {

            @Override
            public void updata(DuiHuanBean allData) {
                if (allData.isSuccess()) {
                    showDataView();
                    // For an empty page, a refresh clears the list and shows the empty list. A
                    // load-more steps mPage back instead, so if page 3 is empty, mPage returns to
                    // 2 and the next load-more asks for page 3 again.
                    if (allData.getData().size() == 0) {
                        if (isFirst == -1) {
                            mBgfresh.endRefreshing();
                            mList.clear();
                            showData(mList);
                        } else {
                            mPage = mPage - 1;
                            mBgfresh.endLoadingMore();
                            mRecAdapter.notifyDataSetChanged();
                        }
                    } else {

                        // mBean is updated only from non-empty pages, so the load-more check looks
                        // at the last page that had data.
                        mBean = allData;
                        mList.addAll(allData.getData());
                        // On a refresh the list is refilled with just this page and a new adapter
                        // is built; on a load-more the current adapter is told the data changed.
                        if (isFirst == -1) {
                            mBgfresh.endRefreshing();
                            mList.clear();
                            mList.addAll(allData.getData());
                            showData(mList);
                        } else {
                            mBgfresh.endLoadingMore();
                            mRecAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The server message "this account has been disabled" also clears the stored
                    // user id before the toast.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(ExchangeActivity.this, "");
                    }
                    toast(allData.getMsg());
                    // Ends the refresh or load-more state and records the failure kind before
                    // showing the error view.
                    endAfterFail(isFirst);
                    showErrorView();
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                endAfterFail(isFirst);
                showErrorView();
            }
        });
        // Sends the stored user id, the page as a string and a page size of "30".
        f_asy.post("https://www.shop-backend.example//api/user/record", W_RequestParams.getDuihuan(UserInfoUtils.getId(this), mPage + "", "30"), true);
    }

    /**
     * Records the failed kind for retry and, for a load-more, undoes the page advance: a failed
     * request for page 4 leaves mPage at 3.
     */
    private void endAfterFail(int isFirst) {
        mFailType = isFirst;
        if (isFirst == -1) {
            mBgfresh.endRefreshing();
        } else {
            mPage = mPage - 1;
            mBgfresh.endLoadingMore();
        }
    }

    private void showData(List<DuiHuanBean.DataEntity> list) {
        // Builds a new adapter over the given list each time it is called. Load-more results are
        // later pushed through this adapter with notifyDataSetChanged.
        mRecAdapter = new RecycleCommAdapter<DuiHuanBean.DataEntity>(this, list, R.layout.item_exchange) {
            @Override
            public void convert(final RecycleHolder holder, DuiHuanBean.DataEntity item, final int postion) {
                // Fills one row with the goods name, the exchange time and the points value.
                holder.setText(R.id.m_shop_name, item.getGoods_name());
                holder.setText(R.id.m_item_time, item.getCreated_at());//兑换时间
                holder.setText(R.id.m_item_num, item.getJifen() + "");      //积分    integral
                holder.setText(R.id.m_item_num, item.getJifen() + "");      //积分    integral
            }
        };
        mExchangeList.setAdapter(mRecAdapter);
        mExchangeList.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
            }
        });
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onNoMore(List<DuiHuanBean.DataEntity> data) {

    }

    @Override
    public void onLoadMoreError(List<DuiHuanBean.DataEntity> data) {

    }

    @Override
    public void onLoadSuccess(List<DuiHuanBean.DataEntity> data) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // An instance of the inner onClick class is passed as the error view's retry handler.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void showDataView() {
        mVaryViewhelper.showDataView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and replaces the list.
        mPage = 1;
        getDate(-1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // If no page has loaded, or the last page with data had fewer than 8 items, no request is
        // made. "No more data" is shown, the loading image is hidden and the handler ends the
        // load-more after 1000 ms. For example, a last page of 5 items stops paging here.
        if (mBean == null || mBean.getData().size() < 8) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
            mHandler.sendEmptyMessageDelayed(2, 1000);
            return true;
        } else {
            // Advances to the next page and requests it as an append.
            mPage = mPage + 1;
            getDate(-2);
            return true;
        }


    }

    /**
     * The inner class shares its name with the return-icon method and serves as the retry listener
     * for the error view.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Retry shows the loading view and repeats the failed request: as a first load or
            // refresh when nothing was shown yet or a refresh failed, else as load-more, so the results are appended.
            mVaryViewhelper.showLoadingView();
            if (mRecAdapter == null || mFailType == -1) {
                getDate(-1);
            } else {
                // endAfterFail already stepped mPage back, so it is raised again: a failed page 4
                // goes to 3 and the retry asks for 4.
                mPage = mPage + 1;
                getDate(-2);
            }
        }
    }

}
