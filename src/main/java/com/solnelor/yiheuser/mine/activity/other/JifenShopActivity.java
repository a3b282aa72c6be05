/*
 * Shows a points exchange shop: the balance passed in the intent, a banner image and a grid of
 * goods loaded page by page through a POST request. getData sends the current mPage, and its
 * callback merges the results into mGoodsList, updates isData (whether another page may exist) and
 * switches the VaryViewHelper between data, empty and error views. Pull-to-refresh resets mPage to
 * 1 and load-more increments it, each posting a delayed handler message that ends the layout's
 * animation two seconds later. Tapping a good's exchange button asks for confirmation and then
 * opens the address screen with that good's id.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.solnelor.yiheuser.mine.bean.JifenShopBean;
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

@AhView(R.layout.activity_jifen_shop)
public class JifenShopActivity extends BaseActivity implements IViewResponse<JifenShopBean.DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_jifen_icon)
    ImageView mJifenIcon;
    @InjectView(R.id.jifen_num)
    TextView jifenNum;
    @InjectView(R.id.m_jifen)
    RelativeLayout mJifen;
    @InjectView(R.id.m_jifen_icon1)
    ImageView mJifenIcon1;
    @InjectView(R.id.m_duihuan)
    RelativeLayout mDuihuan;
    @InjectView(R.id.m_jifen_icon2)
    ImageView mJifenIcon2;
    @InjectView(R.id.guize)
    RelativeLayout guize;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    @InjectView(R.id.m_grid)
    GridView mGrid;
    @InjectView(R.id.m_banner)
    ImageView mBanner;
    /**
     * Rebuilt by showGoods after every non-empty page, always over the same mGoodsList instance.
     */
    private CommonAdapter<JifenShopBean.DataEntity> mAdapter;
    /**
     * Page number sent with each request; starts at 1, is incremented before a load-more request
     * and stepped back when a later page fails.
     */
    private int mPage = 1;
    /**
     * Accumulates goods across pages; cleared only when a successful first-page response arrives.
     */
    private List<JifenShopBean.DataEntity> mGoodsList = new ArrayList<>();
    private DefineBAGLoadView mDefineBAGLoadView = null;
    private VaryViewHelper mVaryViewhelper;//空页面 网络错误调用方法
    /**
     * True while another page may exist; load-more checks it before deciding whether to send a
     * request at all.
     */
    private boolean isData = true;
    private JifenShopBean.ListEntity mBannerList;//轮播图
    /**
     * Balance text from the intent extra "jifen"; stays empty when that extra is missing or empty.
     */
    String jifen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The label is only overwritten when the extra has text, so an absent extra leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jifen"))) {
            jifen = getIntent().getStringExtra("jifen");
            jifenNum.setText(jifen);
        }
        // The helper wraps the scroll view so the empty, error and loading states can take its
        // place.
        mVaryViewhelper = new VaryViewHelper(mParentView);
        mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        mTitle.setText("积分商城");
        getData();
    }

    /**
     * 获取积分兑换商品
     */
    private void getData() {
        AsyHttpClicenUtils<JifenShopBean> asy = new AsyHttpClicenUtils<>(this, JifenShopBean.class, new IUpdateUI<JifenShopBean>() {
            @Override
            public void updata(JifenShopBean allData) {
                // A failed response only shows its message and leaves mPage and the list
                // untouched; when the message is the disabled-account text, the stored user id is
                // cleared first.
                if (!allData.isSuccess()) {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JifenShopActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                // Clearing before merging makes a refresh replace the list instead of appending to
                // it.
                if (mPage == 1) {
                    mGoodsList.clear();
                }
                List<JifenShopBean.DataEntity> list = allData.getData();
                mBannerList = allData.getList();
                // The banner is reloaded on every successful response, but only when its image
                // path is non-null.
                if (mBannerList.getImg() != null) {
                    ImageLoad.loadImgDefault(JifenShopActivity.this, mBanner, mBannerList.getImg());
                }
                // An empty page on page 1 with nothing stored shows the empty view; otherwise it
                // marks the end, e.g. page 3 returning nothing after 16 items sets isData false.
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
                    // Eight items per page is treated as a full page: 8 items keep isData true so
                    // the next pull asks for the following page, while 5 items mark the end.
                    if (list.size() < 8) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    showDataView();
                    // The grid is rebuilt from every accumulated good, not just the newly received
                    // page.
                    showGoods();
                }
            }

            @Override
            public void sendFail(ExceptionType type) {
                Log.e("JifenShopActivity", "ExceptionType::" + type);
                // Failure on a later page undoes the increment made by load-more, so the next
                // attempt asks for the same page again; failure on page 1 shows the error view
                // with its retry listener.
                if (mPage > 1) {
                    mPage--;
                } else {
                    showErrorView();
                }
            }
        });
        Log.e("123", "城市ID" + UserInfoUtils.getUserCityId(this));
        // The page number travels as text, together with the stored user id and city id.
        asy.post("https://www.api-host.example//api/user/jifenShop", W_RequestParams.myJifen_shop(UserInfoUtils.getId(JifenShopActivity.this), UserInfoUtils.getUserCityId(this), mPage + ""), true);
    }

    /*
    * 显示积分兑换商品*/
    private void showGoods() {
        mAdapter = new CommonAdapter<JifenShopBean.DataEntity>(this, mGoodsList, R.layout.item_jifen_shop) {
            @Override
            public void convert(ViewHolder helper, final JifenShopBean.DataEntity item, int postion) {
                // Positions 0, 2, 4 show m_view and positions 1, 3, 5 hide it, alternating by item
                // index.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_view).setVisibility(View.VISIBLE);
                }
                ImageLoad.loadImgDefault(JifenShopActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getName());
                // The price label shows the item's jifen value, formatted by ConvertDoubleUtils,
                // after a currency sign.
                helper.setText(R.id.m_merchandise_market_price, "￥" + ConvertDoubleUtils.convertDouble(item.getJifen()));
                TextView textView = (TextView) helper.getView(R.id.m_duihuan);
                // A fresh listener is set on every convert call, so a recycled row always confirms
                // the item it currently shows.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UIAlertView deslDialog = new UIAlertView(JifenShopActivity.this, "",
                                "确定要兑换此商品吗？", "取消", "兑换");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                // Confirming dismisses the dialog and passes the good's id as the
                                // string extra "goods_id".
                                deslDialog.dismiss();
                                Intent iten = new Intent(JifenShopActivity.this, JiFenShopAdressActivity.class);
                                iten.putExtra("goods_id", item.getId() + "");
                                startActivity(iten);
                            }
                        });
                    }
                });
            }
        };
        mGrid.setAdapter(mAdapter);
        // Sizes the grid from the adapter's items with 2 passed as the column count, after the
        // adapter has been attached.
        SetGridHeight.setGvHeight(mGrid, mAdapter, 2);
    }

    @OnClick({R.id.m_title_return, R.id.m_jifen, R.id.m_duihuan, R.id.guize})
    public void onClick(View view) {
        Intent intent;
        // Dispatches for the four views wired to this listener; the points panel case takes no
        // action.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_jifen:
                break;
            case R.id.m_duihuan:
                //我的兑换记录
                intent = new Intent(JifenShopActivity.this, ExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.guize:
                //积分规则
                intent = new Intent(JifenShopActivity.this, IntegraRuleActivity.class);
                // The rules screen receives its title and a relative path as extras.
                intent.putExtra("w_name", "积分规则");
                intent.putExtra("w_url", "/api/index/integralrule");
                startActivity(intent);
                break;
        }
    }

    /**
     * Of the IViewResponse callbacks, only the error, empty and data views do anything.
     */
    @Override
    public void onLoadSuccess(List<JifenShopBean.DataEntity> list) {
    }

    @Override
    public void onNoMore(List<JifenShopBean.DataEntity> list) {
    }

    @Override
    public void onLoadError() {
    }

    @Override
    public void onLoadMoreError(List<JifenShopBean.DataEntity> list) {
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
        // The error view's retry button is an onClick instance, which shows the loading view and
        // requests the current mPage again.
        mVaryViewhelper.showErrorView(new onClick());
    }


    @Override
    public void showEmptyView() {
        mVaryViewhelper.showEmptyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Restarting from page 1 makes the callback clear the list; the refresh animation ends
        // after 2000 ms through the handler, whether or not the response has arrived by then.
        mPage = 1;
        handler.sendEmptyMessageDelayed(0, 2000);
        getData();
    }

    /**
     * Message 0 ends the pull-down refresh and message 1 ends load-more; both are posted with a
     * 2000 ms delay.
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

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When isData is false no request is sent; the footer shows the no-more text and hides its
        // image.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else {
            mPage++;
            getData();
        }
        handler.sendEmptyMessageDelayed(1, 2000);
        // Returning true keeps the load-more state active until the delayed handler message ends
        // it.
        return true;
    }


    /**
     * Retry listener for the error view: it switches to the loading view and repeats getData with
     * the unchanged mPage.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getData();
        }
    }
}
