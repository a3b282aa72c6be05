/*
 * Shows either a points balance and history (type 1) or a lottery-coin balance and history (type
 * 2), chosen by the "type" Intent extra. initView sets the labels and the balance passed as
 * "jifen", then getDate posts to the matching endpoint. Its callback fills mList, builds the
 * adapter once through showData and later only notifies it, and switches VaryViewHelper between
 * the data, empty and error views. Pull-to-refresh resets mPage to 1, and load-more increments it
 * only while isData is true. A Handler stops the refresh or load-more animation two seconds after
 * each gesture, however long the response takes.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.yiheuser.mine.bean.JiFenBean;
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

@AhView(R.layout.activity_integral)
public class IntegralActivity extends BaseActivity implements IViewResponse<JiFenBean.DataEntity>, BGARefreshLayout
        .BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_jifen_sheng)
    TextView m_jifen_sheng;
    @InjectView(R.id.m_jifen_rule)
    TextView m_jifen_rule;
    @InjectView(R.id.tv_lottery_detail)
    TextView tv_lottery_detail;
    @InjectView(R.id.m_jifen_details)
    MyListView mJifenDetails;
    @InjectView(R.id.m_jifen_num)
    TextView mJifenNum;
    @InjectView(R.id.m_zong_lin)
    LinearLayout mZongLin;
    String mJifen = "";
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    private CommonAdapter<JiFenBean.DataEntity> mRecAdapter;
    private List<JiFenBean.DataEntity> mList = new ArrayList<>();
    private VaryViewHelper mVaryViewhelper;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    /**
     * Page sent with the type 1 request. It starts at 1, is reset to 1 on refresh, is incremented
     * per load-more, and goes back down by one when a later page fails.
     */
    private int mPage = 1;
    /**
     * Becomes false once a page comes back empty or short, and after every successful type 2
     * reply; load-more then only shows the no-more text.
     */
    private boolean isData = true;
    /**
     * Extra "type": 1 for points, 2 for lottery coins. Any other value, including the default -1,
     * leaves the labels unchanged, and getDate then posts nothing.
     */
    private int type;
    private JiFenBean mBean;
    // 0 ends the refresh animation, 1 ends the load-more animation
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
        mVaryViewhelper = new VaryViewHelper(mBgfresh);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.updateLoadingMoreText("正在努力加载中...");
        mBgfresh.setDelegate(this);

        type = getIntent().getIntExtra("type", -1);

        if (type == 1) {
            mTitle.setText("我的积分");
            m_jifen_sheng.setText("剩余积分");
            m_jifen_rule.setText("积分规则？");
            tv_lottery_detail.setText("积分明细");

        } else if (type == 2) {
            mTitle.setText("我的抽奖币");
            m_jifen_sheng.setText("剩余抽奖币");
            m_jifen_rule.setText("抽奖币规则？");
            m_jifen_rule.setVisibility(View.GONE);
            tv_lottery_detail.setText("抽奖币明细");
        }

        // The balance is shown as the caller passed it and is not updated from the responses
        // below.
        mJifen = getIntent().getStringExtra("jifen");
        mJifenNum.setText(mJifen);

        getDate();

    }

    private void getDate() {
        AsyHttpClicenUtils<JiFenBean> asy = new AsyHttpClicenUtils<JiFenBean>(this, JiFenBean.class, new
                IUpdateUI<JiFenBean>() {
                    @Override
                    public void updata(JiFenBean allData) {
                        // An unsuccessful reply shows its message and the error view. For the
                        // disabled-account message, the stored user id is also cleared.
                        if (!allData.isSuccess()) {
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(IntegralActivity.this, "");

                            }
                            BaseActivity.toast(allData.getMsg());

                            showErrorView();
                            return;

                        } else {
                            // Page 1 replaces the list, and later pages append to it.
                            if (mPage == 1) {
                                mList.clear();
                            }

                            List<JiFenBean.DataEntity> list = allData.getData();
                            if (list == null || list.size() == 0) {
                                // An empty first page notifies any existing adapter so old rows
                                // disappear. It then shows the empty view and returns before
                                // showDataView.
                                if (mPage == 1) {
                                    isData = false;
                                    if (mRecAdapter != null) {
                                        mRecAdapter.notifyDataSetChanged();
                                    }
                                    showEmptyView();
                                    return;
                                } else {
                                    isData = false;
                                }
                            } else {
                                mList.addAll(list);
                                // A page shorter than 6 rows ends paging: 5 rows set isData false,
                                // while 7 keep it true. Type 2 always stops here.
                                if (list.size() < 6 || type == 2) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // The adapter is created on the first non-empty page; later pages
                                // only call notifyDataSetChanged.
                                if (mRecAdapter == null) {
                                    showData(mList);
                                } else {
                                    mRecAdapter.notifyDataSetChanged();
                                }
                            }
                            mVaryViewhelper.showDataView();

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType) {
                        // A failed later page undoes the mPage increment so the next load-more
                        // asks for the same page again, and the rows already shown stay. Only a
                        // failed first page shows the error view.
                        if (mPage > 1) {
                            mPage--;
                            return;
                        }

                        showErrorView();
                    }
                });
        if (type == 1) {

            // Type 1 sends the user id, mPage and "8". Type 2 below sends only the user id and
            // never pages, which matches the isData rule above.
            asy.post("https://www.app-service.example//api/user/jifen", W_RequestParams.getJifen(UserInfoUtils.getId(this), "" + mPage, "8"), true);
        } else if (type == 2) {

            asy.post("https://www.app-service.example/api/user/lotteryrecode", W_RequestParams.getLottery(UserInfoUtils.getId(this)), true);
        }

    }

    private void showData(List<JiFenBean.DataEntity> list) {

        mRecAdapter = new CommonAdapter<JiFenBean.DataEntity>(this, list, R.layout.item_mine_vip) {
            @Override
            public void convert(ViewHolder helper, JiFenBean.DataEntity item, int postion) {
                helper.setText(R.id.item_vip_order_time, item.getCreated_at());
                helper.setText(R.id.item_vip_order_num, item.getMemo());
                if (type == 1) {
                    // The sign is read from the value's text form. A leading "-" keeps the
                    // converted number as it is, with one color; anything else gets a "+" prefix
                    // and a second color. For example, -3 keeps its minus while 3 is shown with
                    // "+", and both are followed by "点".
                    if (("" + item.getJifen()).startsWith("-")) {
                        helper.setText(R.id.itme_grow_num, ConvertDoubleUtils.convertDouble(item.getJifen()) + "点");
                        helper.setTextColor(R.id.itme_grow_num, 0xff0069ca);
                    } else {
                        helper.setText(R.id.itme_grow_num, "+" + ConvertDoubleUtils.convertDouble(item.getJifen()) + "点");
                        helper.setTextColor(R.id.itme_grow_num, 0xffec6a17);
                    }

                } else if (type == 2) {
                    if (("" + item.getLottery()).startsWith("-")) {
                        helper.setText(R.id.itme_grow_num, ConvertDoubleUtils.convertDouble(item.getLottery()) + "点");
                        helper.setTextColor(R.id.itme_grow_num, 0xff0069ca);
                    } else {
                        helper.setText(R.id.itme_grow_num, "+" + ConvertDoubleUtils.convertDouble(item.getLottery())
                                + "点");
                        helper.setTextColor(R.id.itme_grow_num, 0xffec6a17);
                    }

                }
            }
        };
        mJifenDetails.setAdapter(mRecAdapter);
    }


    @OnClick({R.id.m_title_return, R.id.m_jifen_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            // Both types open IntegraRuleActivity with the same page path and differ only in the
            // title.
            case R.id.m_jifen_rule:
                Intent intent = new Intent(this, IntegraRuleActivity.class);
                if (type == 1) {
                    intent.putExtra("w_name", "积分规则");
                    intent.putExtra("w_url", "/api/index/integralrule");
                } else if (type == 2) {
                    intent.putExtra("w_name", "抽奖币规则");
                    intent.putExtra("w_url", "/api/index/integralrule");
                }
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    public void onNoMore(List<JiFenBean.DataEntity> dataList) {

    }

    @Override
    public void onLoadMoreError(List<JiFenBean.DataEntity> dataList) {

    }

    @Override
    public void onLoadSuccess(List<JiFenBean.DataEntity> dataList) {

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

        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh animation is stopped after a fixed two seconds, whether or not the reply has
        // arrived.
        handler.sendEmptyMessageDelayed(0, 2000);
        mPage = 1;
        getDate();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data, the footer shows the no-more text and hides its image, and no request
        // is sent.
        if (isData == false) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mPage++;
            getDate();

        }
        handler.sendEmptyMessageDelayed(1, 2000);
        // Returning true lets the layout enter its load-more state, which message 1 ends two
        // seconds later.
        return true;
    }

    /**
     * Retry listener given to the error view. It shows the loading view and calls getDate with the
     * current mPage, so a retry after a failed first page reloads page 1.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getDate();
        }
    }

}
