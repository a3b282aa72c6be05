/*
 * Shows the delivery details of one order. Order id, goods image and item count are read from the
 * Intent and posted with a page number to the logistics endpoint, and the reply fills a header and
 * a list of tracking steps. getDate is the single fetch path. The first load, pull-to-refresh and
 * the error view's retry call it with -1 and page 1, while load-more raises mPage and calls it
 * with -2. mPage, mList and mBean are shared across these calls, and mBean decides whether another
 * page may be requested.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.solnelor.yiheuser.mine.bean.WuLiuBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.MyListView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_logistics)
public class LogisticsActivity extends BaseActivity implements IViewResponse<WuLiuBean.DataEntity.KuaidiEntity.ListEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_logistics_details)
    ImageView mLogisticsDetails;
    @InjectView(R.id.m_logistics_goods_num)
    TextView mLogisticsGoodsNum;
    @InjectView(R.id.m_logistics_state)
    TextView mLogisticsState;
    @InjectView(R.id.m_logistics_yudan)
    TextView mLogisticsYudan;
    @InjectView(R.id.m_logistics_information)
    TextView mLogisticsInformation;
    @InjectView(R.id.m_logistics_list)
    MyListView mLogisticsList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    private VaryViewHelper mVaryViewhelper;
    private List<WuLiuBean.DataEntity.KuaidiEntity> topdate = new ArrayList<>();
    /**
     * Tracking steps on screen: a first-page load replaces them and a load-more appends to them.
     */
    private List<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> mList = new ArrayList<>();

    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * One-based page sent with each request. Load-more raises it first and lowers it again if that
     * page comes back empty, so the next load-more asks for the same page.
     */
    private int mPage = 1;
    /**
     * Last reply whose tracking list was non-empty; while it is null, load-more is refused.
     */
    private WuLiuBean mBean;
    private CommonAdapter<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> mRecAdapter;
    String order_id = "";
    String good_img = "";
    String num = "";
    private String kuaidi_no;
    String imgs = "";

    //加载完成
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 is posted with a 1000 ms delay by the no-more branch of load-more, so the
            // "没有更多数据" footer text stays visible for a second before loading-more ends.
            if (msg.what == 2) {
                mBgfresh.endLoadingMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kuaidi_no = getIntent().getStringExtra("kuaidi_no");
        initView();
    }

    private void initView() {
        // Created before any request, because the reply callbacks switch its data and error
        // states.
        mVaryViewhelper = new VaryViewHelper(mParentView);
        //刷新加载
        mDefineBAGLoadView = new DefineBAGLoadView(this,true,true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.updateLoadingMoreText("正在努力加载中...");
        mBgfresh.setDelegate(this);

        mTitle.setText("物流详情");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("•••");
        // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
        mRight.setTextColor(-1);

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        good_img = intent.getStringExtra("goods_img");
        imgs = good_img.isEmpty() ? "" : good_img.substring(0,1);
        Log.e("123",good_img+"12312312");
        num = intent.getStringExtra("num");
        // The first request is made only when all three extras are non-empty.
        if (!order_id.equals("") && !good_img.equals("") && !num.equals("")) {
            getDate(-1);
        }

    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                break;
        }
    }

    /**
     * isFirst is -1 for a first-page load and -2 for load-more. It decides whether the list is
     * rebuilt or appended and which indicator is ended. The request carries the stored user id,
     * order_id, the count "8" that load-more also compares against, and mPage.
     */
    private void getDate(final int isFirst) {
        AsyHttpClicenUtils<WuLiuBean> asy = new AsyHttpClicenUtils<>(this, WuLiuBean.class, new IUpdateUI<WuLiuBean>() {
            @Override
            public void updata(WuLiuBean allData) {
                if (isFirst == -1) {
                    mBgfresh.endRefreshing();
                }
                if (allData.isSuccess()) {
                    showDataView();
                    // Type "1" carries no tracking steps. The header shows the merchant's contact
                    // name and phone instead, and the list and mBean are left untouched.
                    if (allData.getData().getKuaidi().getType().equals("1")) {
                        ImageLoad.loadImgDefault(LogisticsActivity.this, mLogisticsDetails, good_img);
                        mLogisticsGoodsNum.setText("共" + num + "件");
                        mLogisticsState.setText("配送方式：商家自行配送");
                        mLogisticsYudan.setText("联系人：" + allData.getData().getKuaidi().getName());
                        mLogisticsInformation.setText("联系电话：" + allData.getData().getKuaidi().getMobile());
                    } else {
                        // An empty page returns before mBean or the header are updated. On a first
                        // load it shows an empty list. On load-more it undoes the increment: mPage
                        // 2 raised to 3 falls back to 2, so the next attempt asks for page 3
                        // again.
                        if (allData.getData().getKuaidi().getList().size() == 0) {
                            if (isFirst == -1) {
                                mList.clear();
                                showData(mList);
                            } else {
                                mPage -= 1;
                                mBgfresh.endLoadingMore();
                                mRecAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        mBean = allData;
                        mList.addAll(allData.getData().getKuaidi().getList());
                        // A first-page load rebuilds the list from this page alone and creates a
                        // new adapter. Load-more keeps the appended entries and only notifies
                        // mRecAdapter. That adapter is already set, because load-more needs mBean,
                        // and the first non-empty reply always comes through the first-page
                        // branch.
                        if (isFirst == -1) {
                            mBgfresh.endRefreshing();
                            mList.clear();
                            mList.addAll(allData.getData().getKuaidi().getList());
                            showData(mList);
                        } else {
                            mBgfresh.endLoadingMore();
                            mRecAdapter.notifyDataSetChanged();
                        }

                        ImageLoad.loadImgDefault(LogisticsActivity.this, mLogisticsDetails, good_img);
                        mLogisticsGoodsNum.setText("共" + num + "件");
                        // Status "1" is shown as signed for; every other value is shown as still
                        // updating.
                        if (allData.getData().getKuaidi().getStatus().equals("1")) {
                            mLogisticsState.setText("物流状态  已签收");
                        } else {
                            mLogisticsState.setText("物流状态  更新中");
                        }
                        mLogisticsYudan.setText("运单号：" + allData.getData().getKuaidi().getNo());
                        mLogisticsInformation.setText("信息来源：" + allData.getData().getKuaidi().getCompany());
                    }
                } else {
                    // When the account-disabled message arrives, the stored user id is cleared
                    // before the toast and the error view, so later requests send an empty id.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(LogisticsActivity.this, "");
                    }
                    toast(allData.getMsg());
                    showErrorView();
                }
            }

            @Override
            public void sendFail(ExceptionType s) {
                if (isFirst == -1) {
                    mBgfresh.endRefreshing();
                }
                showErrorView();
            }
        });
        asy.post("https://www.shop-api.example//api/user/kuaidi", W_RequestParams.getLogistics(UserInfoUtils.getId(this), order_id, "8", mPage + ""), true);
    }

    //显示数据
    private void showData(List<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> list) {
        // Builds a new adapter over the given list on each call. Row 0 gets the wl_jd icon and the
        // orange text 0xFFEC6A17 to set it apart from the later steps.
        mRecAdapter = new CommonAdapter<WuLiuBean.DataEntity.KuaidiEntity.ListEntity>(LogisticsActivity.this, list, R.layout.item_mine_wuliu) {
            @Override
            public void convert(ViewHolder helper, WuLiuBean.DataEntity.KuaidiEntity.ListEntity item, int postion) {
                helper.setText(R.id.item_vip_order_num, item.getRemark());
                helper.setText(R.id.item_vip_order_time, item.getDatetime());
                if (postion == 0) {
                    ((ImageView) helper.getView(R.id.item_vip_icon)).setImageResource(R.mipmap.wl_jd);
                    helper.setTextColor(R.id.item_vip_order_num, 0xFFEC6A17);
                }
            }
        };
        mLogisticsList.setAdapter(mRecAdapter);
    }


    @Override
    public void onNoMore(List<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadSuccess(List<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<WuLiuBean.DataEntity.KuaidiEntity.ListEntity> list) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showDataView() {
        mVaryViewhelper.showDataView();
    }


    @Override
    public void showErrorView() {
        // Passes the retry listener defined below, so a tap on the error view reloads from the
        // first page.
        mVaryViewhelper.showErrorView(new onClick());
    }


    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-to-refresh always restarts from page 1.
        mPage = 1;
        getDate(-1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Another page is fetched only when the last non-empty reply held at least 8 entries, a
        // full page. For example, a first page of 8 raises mPage to 2 and fetches it, while a
        // first page of 5 shows the no-more text. Both branches return true, so the footer stays
        // in the loading state until endLoadingMore is called by the handler or by the reply.
        if (mBean == null || mBean.getData().getKuaidi().getList().size() < 8) {
            // 显示加载完毕文字
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        } else {
            mPage++;
            getDate(-2);
            return true;
        }

    }


    /**
     * Retry listener for the error view: it shows the loading state, resets mPage to 1 and runs a
     * first-page load.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            mPage = 1;
            getDate(-1);
        }
    }
}
