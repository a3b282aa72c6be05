/*
 * Shows the user's membership screen. A growth value from the launching intent sizes a progress
 * bar and highlights one of seven tier labels, and a paged list of growth records is fetched from
 * the server into a list view inside a pull-to-refresh layout. initView runs once from onCreate
 * and issues the first request; the refresh delegate methods and the error-view retry listener
 * call getDate again, sharing mPage, mList, mBean and mRecAdapter. getDate's argument decides
 * whether a response replaces the rows with a new adapter or appends to the existing one.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.solnelor.yiheuser.mine.bean.MyQianBaoBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.MyListView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_vip)
public class MyVIPActivity extends BaseActivity implements IViewResponse<MyQianBaoBean.DataBean.BillListBean>, BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_vip_num)
    TextView mVipNum;

    @InjectView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @InjectView(R.id.m_vip1)
    TextView mVip1;
    @InjectView(R.id.m_vip2)
    TextView mVip2;
    @InjectView(R.id.m_vip3)
    TextView mVip3;
    @InjectView(R.id.m_vip4)
    TextView mVip4;
    @InjectView(R.id.m_vip5)
    TextView mVip5;
    @InjectView(R.id.m_vip6)
    TextView mVip6;
    @InjectView(R.id.m_vip7)
    TextView mVip7;
    @InjectView(R.id.m_mine_vip_list)
    MyListView mMineMessageList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;

    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * Built over the scroll view in initView; it swaps that view for the error, empty or loading
     * state.
     */
    private VaryViewHelper mVaryViewhelper;


    /**
     * Growth value from the intent extra; it defaults to 1 when the extra is absent, which falls
     * in the lowest tier.
     */
    int growth = 0;
    /**
     * Filled by getScreenDen and null until then, so the progress-bar sizing in initView depends
     * on that call coming first.
     */
    DisplayMetrics dm;
    /**
     * Backing rows for the append path; the -1 path clears it and refills it with the new page
     * before building the adapter.
     */
    private List<MyQianBaoBean.DataBean.BillListBean> mList = new ArrayList<>();
    private CommonAdapter<MyQianBaoBean.DataBean.BillListBean> mRecAdapter;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Last successful non-empty response. Load-more reads its page size to decide whether another
     * page can exist, and null means no page has loaded yet.
     */
    private MyQianBaoBean mBean;
    /**
     * One-based page number sent with each request. It is incremented before a load-more and
     * decremented again when that page comes back empty, so the next attempt asks for the same
     * page.
     */
    private int mPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the injected views, so they must be bound before it runs; it is
        // called after super.onCreate.
        initView();

    }

    private void getScreenDen() {

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

    }

    /*
          初始化界面
          */
    private void initView() {
        mVaryViewhelper = new VaryViewHelper(mParentView);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.updateLoadingMoreText("正在努力加载中...");
        mBgfresh.setDelegate(this);
        mTitle.setText("我的会员");
        growth = getIntent().getIntExtra("growth", 1);
        Log.e("123", "growth" + growth);
        getScreenDen();
        // The bar's maximum and the value passed to HelperUtils.getPingjun are both the screen
        // width less 30 pixels; on a 1080-pixel-wide screen, max is 1050.
        double z = (double)(dm.widthPixels-30) ;
        int max = dm.widthPixels - 30;
        double MGF = HelperUtils.getPingjun(z,growth);
        Log.e("123", "总值"+z+"::::::现在的值"+MGF);
        pbProgressbar.setMax(max);
        mVipNum.setText(growth + "");

        int last = (int) MGF;
        Log.e("123", "总值"+max+"::::::现在的值"+last);
        // The computed value is truncated to int, and 20 is subtracted before it becomes the bar's
        // progress.
        pbProgressbar.setProgress(last - 20);

        vipProgress(growth);
        // -1 marks a first load, pull-to-refresh or a retry of page 1. -2 marks a load-more or a
        // retry of a later page.
        getDate(-1);

    }

    /**
     * isFirst picks how a result is merged. -1 replaces the list and builds a new adapter. Any
     * other value appends and relies on mRecAdapter already existing.
     */
    private void getDate(final int isFirst) {

        // The callback has three outcomes. A failure shows the error view. An empty page ends the
        // refresh or load-more. A non-empty page is merged according to isFirst.
        AsyHttpClicenUtils<MyQianBaoBean> asy = new AsyHttpClicenUtils<MyQianBaoBean>(this, MyQianBaoBean.class, new IUpdateUI<MyQianBaoBean>() {
            @Override
            public void updata(MyQianBaoBean allData) {
                if (!allData.isSuccess()) {
                    // The stored user id is cleared to an empty string only when the server
                    // message equals this exact text; other failures just toast the message.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyVIPActivity.this, "");
                    }
                    toast(allData.getMsg());
                    showErrorView();
                    Log.e("123","走错误");
                    return;
                }
                showDataView();
                Log.e("123","重新加载");

                if (allData.getData().getBillList().size() == 0) {

                    if (isFirst == -1) {

                        mBgfresh.endRefreshing();
                        showData(new ArrayList<MyQianBaoBean.DataBean.BillListBean>());

                    } else {

                        // An empty later page means there was no such page; stepping mPage back
                        // keeps the counter at the last page that had rows.
                        mPage = mPage - 1;
                        mBgfresh.endLoadingMore();
                        mRecAdapter.notifyDataSetChanged();
                        Log.e("123","重新加载2");
                    }
                    return;
                }

                mBean = allData;
                // This add serves the append path; for -1 the list is cleared and refilled just
                // below, so it ends up holding only this page.
                mList.addAll(allData.getData().getBillList());
                if (isFirst == -1) {
                    mBgfresh.endRefreshing();
                    mList.clear();
                    mList.addAll(allData.getData().getBillList());
                    showData(mList);
                } else {
                    mBgfresh.endLoadingMore();
                    mRecAdapter.notifyDataSetChanged();
                    Log.e("123","跟新");
                }
            }

            @Override
            public void sendFail(ExceptionType type) {
                showErrorView();

            }

        });
        // The user id, the page number and the value 8 are passed as text; 8 matches the size
        // check in onBGARefreshLayoutBeginLoadingMore.
        asy.post("https://www.app.example//api/user/recharge", W_RequestParams.getYue(UserInfoUtils.getId(this), "" + mPage, "2", "8"), true);

    }


    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }


    /**
     * Colours exactly one of the seven tier labels orange and the rest grey, using inclusive
     * ranges up to 500, 501–2000, 2001–5000, 5001–20000, 20001–50000, 50001–100000, and above
     * 100000. For example, 3000 lands in the third branch and colours mVip3. Values below 0 still
     * take the first branch.
     */
    private void vipProgress(int jifen) {


        if (jifen < 501) {

            mVip1.setTextColor(0xffec6a17);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xff666666);


        } else if (jifen > 500 && jifen < 2001) {
            Log.e("123", "VIP2" + jifen);

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xffec6a17);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xff666666);


        } else if (jifen > 2000 && jifen < 5001) {

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xffec6a17);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xff666666);

        } else if (jifen > 5000 && jifen < 20001) {

            Log.e("123", "VIP4" + jifen);

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xffec6a17);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xff666666);


        } else if (jifen > 20000 && jifen < 50001) {

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xffec6a17);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xff666666);


        } else if (jifen > 50000 && jifen < 100001) {

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xffec6a17);
            mVip7.setTextColor(0xff666666);


        } else if (jifen > 100000) {

            mVip1.setTextColor(0xff666666);
            mVip2.setTextColor(0xff666666);
            mVip3.setTextColor(0xff666666);
            mVip4.setTextColor(0xff666666);
            mVip5.setTextColor(0xff666666);
            mVip6.setTextColor(0xff666666);
            mVip7.setTextColor(0xffec6a17);


        }


    }

    /**
     * Replaces the list view's adapter with a new one over the given list; each row shows the
     * creation time, the order number and the growth gained.
     */
    private void showData(List<MyQianBaoBean.DataBean.BillListBean> list) {

        mRecAdapter = new CommonAdapter<MyQianBaoBean.DataBean.BillListBean>(this, list, R.layout.item_mine_vip) {

            @Override
            public void convert(ViewHolder helper, MyQianBaoBean.DataBean.BillListBean item, int position) {
                helper.setText(R.id.item_vip_order_time, item.getCreated_at());
                helper.setText(R.id.item_vip_order_num, "购买-订单编号【" + item.getSnid() + "】");
                helper.setText(R.id.itme_grow_num, "+"+item.getGrowth()+"成长值");

            }
        };
        mMineMessageList.setAdapter(mRecAdapter);
    }

    //加载时装载的View
    @Override
    public void showLoadingView() {


    }

    /**
     * Ends any pull-to-refresh in progress before swapping in the error view, whose retry button
     * runs the onClick listener below.
     */
    @Override
    public void showErrorView() {
        mBgfresh.endRefreshing();
        mVaryViewhelper.showErrorView(new onClick());


    }

    /**
     * A retry reloads with the current mPage, through the -1 path for page 1 and otherwise through
     * the -2 path, so rows are appended to the existing adapter.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getDate(mPage == 1 ? -1 : -2);

        }

    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();

    }


    @Override
    public void showDataView() {
        mVaryViewhelper.showDataView();

    }

    /**
     * These IViewResponse callbacks have empty bodies; paging is driven by the refresh-layout
     * delegate methods instead.
     */
    @Override
    public void onNoMore(List<MyQianBaoBean.DataBean.BillListBean> list) {


    }

    @Override
    public void onLoadMoreError(List<MyQianBaoBean.DataBean.BillListBean> list) {


    }

    @Override
    public void onLoadSuccess(List<MyQianBaoBean.DataBean.BillListBean> list) {


    }


    @Override
    public void onLoadError() {


    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Pull-to-refresh always restarts from page 1 and replaces the rows.
        mPage = 1;
        getDate(-1);
    }

    /**
     * Message 2 is posted by load-more when no further page exists; ending the load-more state one
     * second later leaves the no-more text visible briefly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 2) {
                mBgfresh.endLoadingMore();

            }

        }
    };

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {


        // Paging stops if no page has loaded yet or the last page held fewer than 8 rows. For
        // example, a page of 5 rows stops paging, while a full page of 8 requests the next one.
        if (mBean == null || mBean.getData().getBillList().size() < 8) {

            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            // Both branches return true, so the layout enters its load-more state. Here the
            // delayed message ends it; in the other branch the getDate success callback does.
            return true;

        } else {

            mPage++;
            getDate(-2);
            return true;
        }


    }


}
