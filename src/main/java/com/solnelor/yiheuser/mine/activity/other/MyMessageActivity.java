/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more. Both
 * gestures and the error page's retry all go through getDate. getDate posts the user id, the page
 * number in mPage and a page size of 8. It then either builds a new adapter over mList (mode -1)
 * or appends rows and notifies the existing adapter (mode -2). mBean keeps the last response used,
 * and the load-more check reads it to decide whether another page exists. A first-page load runs
 * on create and again on every resume.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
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
import com.solnelor.yiheuser.mine.bean.MessageBean;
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

@AhView(R.layout.activity_my_message)
public class MyMessageActivity extends BaseActivity implements IViewResponse<MessageBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_mine_message_list)
    FamiliarRecyclerView mMineMessageList;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_ll_content)
    LinearLayout mLlContent;


    /**
     * Item clicks look up the tapped message here by its position.
     */
    private List<MessageBean.DataEntity.ListEntity> mList = new ArrayList<>(); //数据源
    /**
     * One-based page sent to the server. Refresh resets it to 1, load-more increments it, and a
     * load-more that returns an empty page steps it back by one.
     */
    private int mPage = 1; //第几页
    private VaryViewHelper mVaryViewhelper;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    private RecycleCommAdapter<MessageBean.DataEntity.ListEntity> mRecAdapter;
    /**
     * Null until a successful load stores a response; the load-more check treats null as having no
     * further pages.
     */
    private MessageBean mBean;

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

        mTitle.setText("我的消息");
        getDate(-1);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground starts again from page 1 with a replacing load, so rows
        // from later pages are dropped when the list is rebuilt.
        mPage = 1;
        getDate(-1);

    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    /**
     * isFirst is -1 for a first-page load, which replaces the rows and builds a new adapter, and
     * -2 for load-more, which appends to the existing adapter. Mode -2 relies on showData having
     * run already, because it calls mRecAdapter.
     */
    private void getDate(final int isFirst) {
        AsyHttpClicenUtils<MessageBean> asy = new AsyHttpClicenUtils<>(this, MessageBean.class, new IUpdateUI<MessageBean>() {
            @Override
            public void updata(MessageBean allData) {
                // Any failure response shows the error view. When the message is the
                // account-disabled text, the stored user id is also overwritten with an empty
                // string.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyMessageActivity.this, "");
                    }
                    toast(allData.getMsg());
                    showErrorView();
                } else {
                    showDataView();
                    // Empty page: a refresh clears the rows and installs an adapter over the empty
                    // list. A load-more steps the page back so the next attempt asks for the same
                    // page again. For example, if page 3 comes back empty, mPage drops to 2 and
                    // the next load-more requests page 3 again.
                    if (allData.getData().getList().size() == 0) {
                        if (isFirst == -1) {
                            mBgfresh.endRefreshing();
                            mBean = allData;
                            mList.clear();
                            showData(mList);
                        } else {
                            mPage = mPage - 1;
                            mBgfresh.endLoadingMore();
                            mRecAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Non-empty page: a load-more keeps the rows appended here and only
                        // notifies the adapter. A refresh resets the list to just this page's rows
                        // before building a new adapter.
                        mBean = allData;
                        mList.addAll(allData.getData().getList());
                        if (isFirst == -1) {
                            mBgfresh.endRefreshing();
                            mList.clear();
                            mList.addAll(allData.getData().getList());
                            showData(mList);
                        } else {
                            mBgfresh.endLoadingMore();
                            mRecAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                showErrorView();


            }
        });

        // The page size goes out as "8", the same figure the load-more check compares against.
        asy.post("https://www.shop.example//api/user/message", W_RequestParams.myMessage(UserInfoUtils.getId(this), mPage + "", "8"), true);
    }

    /**
     * Builds a new adapter on every call, so each refresh replaces the previous adapter and item
     * listener on the list view.
     */
    private void showData(List<MessageBean.DataEntity.ListEntity> list) {
        mRecAdapter = new RecycleCommAdapter<MessageBean.DataEntity.ListEntity>(this, list, R.layout.item_mine_message) {

            @Override
            public void convert(RecycleHolder holder, MessageBean.DataEntity.ListEntity baseBean, int postion) {

                holder.setText(R.id.item_message_content, baseBean.getTitle());
                holder.setText(R.id.itme_time, baseBean.getCreated_at());
                // A status of "1" hides the dot icon, and every other value shows it.
                if (baseBean.getStatus().equals("1")) {
                    holder.getView(R.id.m_Icon_dian).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.m_Icon_dian).setVisibility(View.VISIBLE);
                }
            }
        };

        mMineMessageList.setAdapter(mRecAdapter);
        mMineMessageList.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {   //跳到web页面上去
                Intent intent = new Intent(MyMessageActivity.this, MineWebViewActivity.class);
                intent.putExtra("message_id", "" + mList.get(position).getId());
                intent.putExtra("is_show", "" + mList.get(position).getStatus());
                startActivity(intent);

            }
        });
    }

    /**
     * The IViewResponse load callbacks are left empty; the view states are switched from getDate
     * instead.
     */
    @Override
    public void onNoMore(List<MessageBean.DataEntity> data) {

    }

    @Override
    public void onLoadSuccess(List<MessageBean.DataEntity> data) {

    }

    @Override
    public void onLoadMoreError(List<MessageBean.DataEntity> data) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

        // Each time the error view is shown it gets a new retry listener, which reloads the page
        // that failed.
        mVaryViewhelper.showErrorView(new onClick());
    }

    @Override
    public void showDataView() {
        mVaryViewhelper.showDataView();
    }

    @Override
    public void showEmptyView() {


        mVaryViewhelper.showEmptyView();
    }


    /**
     * A pull-down always restarts from page 1 with a replacing load.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        getDate(-1);
    }

    /**
     * The last page is assumed when no response is held yet or the held page had fewer than 8
     * rows. For example, 5 rows shows the no-more text, hides the loading image and ends load-more
     * one second later through handler message 2. Otherwise mPage advances and the next page is
     * fetched in mode -2.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        //不足8条就是最后一页啦
        if (mBean == null || mBean.getData().getList().size() < 8) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            mPage++;
            getDate(-2);
        }
        return true;
    }

    /**
     * Retry listener for the error view. It shows the loading view and repeats the load in the
     * mode that matches mPage, so a failure on page 1 reloads from scratch while a later page is
     * appended.
     */
    public class onClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getDate(mPage == 1 ? -1 : -2);
        }
    }

    /**
     * Ends the load-more state when message code 2 arrives. The no-more branch sends that code
     * with a one-second delay, so the no-more text stays visible for that second.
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

}
