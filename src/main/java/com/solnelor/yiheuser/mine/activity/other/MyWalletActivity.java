/*
 * Wallet screen that shows the current balance and a paged list of account records loaded from a
 * server endpoint. getDate posts the current mPage. Its callback either replaces the list (page 1)
 * or appends to it, updates the balance text and switches VaryViewHelper between the data view and
 * the error view. BGARefreshLayout callbacks drive paging: pull-to-refresh resets mPage to 1, and
 * load-more increments it while isData says more rows may exist. A Handler closes the refresh or
 * load-more animation 2000 ms after each gesture, independent of when the response arrives.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solnelor.yiheuser.mine.bean.QianBaoBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;
import com.solnelor.yiheuser.utils.tools.MyListView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity implements IViewResponse<QianBaoBean.DataEntity>,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_jinbi_num)
    TextView mJinbiNum;
    @InjectView(R.id.m_gold_tixian)
    RelativeLayout mGoldTixian;
    @InjectView(R.id.m_jifen_details)
    MyListView mJifenDetails;
    @InjectView(R.id.m_zong_lin)
    LinearLayout mZongLin;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;

    // 数据源的集合
    private List<QianBaoBean.DataEntity> mList = new ArrayList<>();
    // 解析出来的钱包数据类
    private QianBaoBean mBean;
    // 适配器
    private CommonAdapter<QianBaoBean.DataEntity> mRecAdapter;
    // vaery视图委托辅助类
    private VaryViewHelper mVaryViewhelper;
    // 刷新视图的类
    private DefineBAGLoadView mDefineBAGLoadView = null;
    // 请求的页数
    private int mPage = 1;
    // 余额
    String mJifen = "0";
    // 判断是否有数据数据
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 视图初始化
     */
    private void initView() {
        // VaryViewHelper wraps mBgfresh, so its error and loading views replace the refresh
        // container's area. It must exist before getDate, whose callbacks use it.
        mVaryViewhelper = new VaryViewHelper(mBgfresh);
        // 刷新框架
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.updateLoadingMoreText("正在努力加载中...");
        mBgfresh.setDelegate(this);
        // title的设置
        mTitle.setText("我的钱包");
        // Stored as the fallback balance. It is shown unchanged when page 1 comes back empty.
        mJifen = getIntent().getStringExtra("gold");
        Log.e("123", "" + mJifen);
        getDate();
    }

    /**
     * 我的钱包的网络请求
     */
    private void getDate() {
        // One request per call. The callback runs on the response and decides between replacing
        // and appending by reading mPage at that moment.
        AsyHttpClicenUtils<QianBaoBean> asy = new AsyHttpClicenUtils<>(this, QianBaoBean.class, new IUpdateUI<QianBaoBean>() {
            @Override
            public void updata(QianBaoBean allData) {
                // 失败
                if (!allData.isSuccess()) {
                    // Compares the server message with that exact text. On a match the stored user
                    // id is cleared to an empty string before the error view is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyWalletActivity.this, "");
                    }
                    toast(allData.getMsg());
                    showErrorView();
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (mPage == 1) {
                    mList.clear();
                }
                List<QianBaoBean.DataEntity> list = allData.getData();
                if (list != null && list.size() != 0) {
                    // 成功
                    mList.addAll(list);
                    // Fewer than 6 rows is taken as the last page. For example, if page 2 returns
                    // 4 rows, isData becomes false, and the next load-more only shows the no-more
                    // text.
                    if (list.size() < 6) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    // The adapter is created once, on the first non-empty response. After that the
                    // shared mList is mutated and the adapter notified.
                    if (mRecAdapter == null) {
                        showData(mList);
                    } else {
                        mRecAdapter.notifyDataSetChanged();
                    }
                    if (mPage == 1) {
                        // The balance shown comes from the account value of the first record of
                        // page 1, formatted by ConvertDoubleUtils.
                        mJifen = ConvertDoubleUtils.convertDouble(allData.getData().get(0).getAccount());
                        mJinbiNum.setText("￥" + mJifen);
                    }
                } else {
                    // An empty page 1 keeps isData true, notifies any adapter so the cleared list
                    // shows as empty, and shows the fallback mJifen balance. An empty later page
                    // ends paging.
                    if (mPage == 1) {
                        isData = true;
                        if (mRecAdapter != null) {
                            mRecAdapter.notifyDataSetChanged();
                        }
                        mJinbiNum.setText("￥" + mJifen);
                        mVaryViewhelper.showDataView();
                        return;
                    } else {
                        isData = false;
                    }
                }
                mVaryViewhelper.showDataView();
            }

            @Override
            public void sendFail(ExceptionType s) {
                showErrorView();
            }
        });

        // Sends the user id and mPage as strings along with two fixed arguments, and passes true
        // to the client.
        asy.post("https://www.wallet-api.example//api/user/recharge", W_RequestParams.getYue(UserInfoUtils.getId(this), mPage + "", "", "8"), true);
    }

    /**
     * 展示我的钱包数据
     *
     * @param list
     */
    private void showData(List<QianBaoBean.DataEntity> list) {
        // Binds the adapter to the list it is given, which is mList when called from getDate.
        mRecAdapter = new CommonAdapter<QianBaoBean.DataEntity>(this, list, R.layout.item_yue_details) {
            @Override
            public void convert(ViewHolder helper, QianBaoBean.DataEntity item, int postion) {
                helper.setText(R.id.m_item_time, item.getCreated_at());
                helper.setText(R.id.m_style, item.getMemo());
                helper.setText(R.id.m_item_yue, "￥"+ConvertDoubleUtils.convertDouble(item.getAccount()));
                // Type 1 records show the amount with a "+" sign in one color. Any other type
                // shows "-" in another color. The amount is formatted by ConvertDoubleUtils.
                if (item.getType() == 1) {
                    helper.setText(R.id.m_exit_gold, "+" + ConvertDoubleUtils.convertDouble(item.getMoney()));
                    helper.setTextColor(R.id.m_exit_gold, 0xffec6a17);
                } else {
                    helper.setText(R.id.m_exit_gold, "-" + ConvertDoubleUtils.convertDouble(item.getMoney()));
                    helper.setTextColor(R.id.m_exit_gold, 0xff0069ca);
                }
                helper.setText(R.id.m_item_time, item.getCreated_at());
            }
        };
        mJifenDetails.setAdapter(mRecAdapter);
    }

    @OnClick({R.id.m_title_return, R.id.m_gold_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_gold_tixian:
                Intent intet = new Intent(MyWalletActivity.this, MyRechargeActivity.class);
                startActivity(intet);
                break;
        }
    }

    @Override
    public void onNoMore(List<QianBaoBean.DataEntity> list) {
    }

    @Override
    public void onLoadMoreError(List<QianBaoBean.DataEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<QianBaoBean.DataEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Passes a new onClick retry listener, so tapping the error view shows the loading view
        // and repeats getDate for the current mPage.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void showDataView() {

    }

    // 消息对象
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mBgfresh.endRefreshing();
                    break;
                case 1:
                    mBgfresh.endLoadingMore();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(0, 2000);
        // mPage is reset before getDate because getDate sends the current value and its callback
        // treats page 1 as a full replace.
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data, the load-more text changes and its image is hidden. Otherwise the
        // next page is requested. Returning true keeps the load-more state until the delayed
        // message 1 ends it.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mPage++;
            getDate();
        }
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;
    }

    /**
     * Retry listener for the error view. It reissues the request without changing mPage.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getDate();
        }
    }
}
