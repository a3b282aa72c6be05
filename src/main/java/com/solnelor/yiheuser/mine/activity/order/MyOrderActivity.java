/*
 * Shows the orders of the stored user id as a paged, pull-to-refresh list and lets the user act on
 * each order. getDate posts the user id, page number, page size and the filters from the launching
 * intent. It then replaces or appends to mList and either creates the outer adapter or notifies
 * it. Each order row builds its own inner adapter over that order's goods, reading the shared
 * fields mStringItemList and mList. Row buttons confirm through a dialog and call initChangeState,
 * which posts a new status pair and reloads from page 1. mPage and isData link the refresh-layout
 * callbacks to the next request.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.errorpage.errorpage.IViewResponse;
import com.solnelor.errorpage.errorpage.VaryViewHelper;
import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.MyOrderBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:我的订单列表
 */
@AhView(R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity implements IViewResponse<MyOrderBean.DataEntity.ListEntity>, BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_order_listview)
    FamiliarRecyclerViewScroll mOrderListview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * One-based page sent with each request. Load-more raises it; refresh, onStart and a
     * successful status change reset it to 1; a failed later page lowers it again.
     */
    private int mPage = 1;
    private List<MyOrderBean.DataEntity.ListEntity> mList = new ArrayList<>();//所有的订单信息
    private RecycleCommAdapter<MyOrderBean.DataEntity.ListEntity> mRecAdapter;//外层的平配器
    private List<MyOrderBean.DataEntity.ListEntity.GoodsEntity> mStringItemList = new ArrayList<>();//商品详情列表
    private RecycleCommAdapter<MyOrderBean.DataEntity.ListEntity.GoodsEntity> mRecycleItemCommAdapter = null;//内部的平配器
    /**
     * Kept so the inner adapters and intents built in anonymous classes can reach the activity as
     * a Context.
     */
    private Context mContext = null;
    private String status = "";//订单显示控制
    /**
     * Stays null unless the intent carries both extras; it is passed as-is to the order request.
     */
    private String pay_status;//支付控制
    private DefineBAGLoadView mDefineBAGLoadView = null;//刷新控件
    private VaryViewHelper mVaryViewhelper;
    /**
     * Whether a pull-up may request another page. It is set from the size of the last page
     * received.
     */
    private boolean isData = true;
    /**
     * Only the value "待评价" changes behaviour, adding a title extra when order details are opened.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        {

            // Uses mRefresh right after super.onCreate, so the base class must already have bound
            // the injected views, or mRefresh would be null here.
            mVaryViewhelper = new VaryViewHelper(mRefresh);
            // The same load view is kept in a field so the load-more callback can later change its
            // text and hide its image.
            mDefineBAGLoadView = new DefineBAGLoadView(this, true, true);
            mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
            mRefresh.setDelegate(this);
        }

        // onStart runs after onCreate, so the first launch issues this request and then another
        // from onStart.
        initView();
    }

    private void initView() {
        // Filters and title are read only when both status and pay_status extras are present.
        // Otherwise status stays "" and the title text is left unchanged.
        if (getIntent().getStringExtra("status") != null && getIntent().getStringExtra("pay_status") != null) {
            status = getIntent().getStringExtra("status");
            pay_status = getIntent().getStringExtra("pay_status");
            title = getIntent().getStringExtra("title");
            mTitle.setText(title);
        }
        getDate();
    }

    private void getDate() {

        // The callback runs when the response arrives. By then mPage may already have changed, so
        // page-1 handling uses the value current at that time.
        AsyHttpClicenUtils<MyOrderBean> asy = new AsyHttpClicenUtils<MyOrderBean>(this, MyOrderBean.class, new IUpdateUI<MyOrderBean>() {
            @Override
            public void updata(MyOrderBean allData) {
                // On a server-side failure the list is left untouched. When the message reports
                // the account as disabled, the stored user id is also cleared.
                if (!allData.isSuccess()) {
                    if ("该账号已禁用".equals(allData.getMsg())) {
                        UserInfoUtils.setId(MyOrderActivity.this, "");
                    }
                    toast(allData.getMsg());
                } else {
                    // A page-1 response replaces the list; later pages append to it.
                    if (mPage == 1) {
                        mList.clear();
                        mStringItemList.clear();
                    }

                    List<MyOrderBean.DataEntity.ListEntity> list = allData.getData().getList();
                    // An empty page 1 shows the empty view but keeps isData true. An empty later
                    // page sets isData false, so the next pull-up shows only the no-more text.
                    // mPage is not lowered in that case.
                    if (list == null || list.size() == 0) {
                        if (mPage == 1) {
                            showEmptyView();
                            isData = true;
                        } else {
                            isData = false;
                            mVaryViewhelper.showDataView();
                        }
                    } else {
                        // The outer adapter was built over this same mList object, so adding here
                        // is what the notify below displays.
                        mList.addAll(list);
                        /**
                         * 判断是否还有数据显示
                         */
                        if (list.size() < 6) {
                            // Fewer rows than the requested 6 means this was the last page. For
                            // example, page 3 returning 4 orders sets isData false.
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The adapter is created once, on the first non-empty response. Afterwards
                        // only notifyDataSetChanged runs, because the adapter already reads mList.
                        if (mRecAdapter == null) {
                            showData(mList);
                        } else {

                            mRecAdapter.notifyDataSetChanged();
                        }
                        mVaryViewhelper.showDataView();

                    }
                }

            }

            @Override
            public void sendFail(ExceptionType s) {
                // A failed later page lowers mPage so the next pull-up asks for the same page
                // again. A failed page 1 shows the error view, whose retry listener reloads.
                if (mPage > 1) {
                    mPage--;
                } else {
                    showErrorView();
                }
            }
        });
        Log.e("123", "页数" + mPage);
        // Page number and page size go as strings; the size "6" is the same count the last-page
        // check compares against.
        asy.post("https://www.shopapp.example//api/user/order", W_RequestParams.myOrder(UserInfoUtils.getId(this), "" + mPage, "6", status, pay_status), true);
    }

    /**
     * 显示整体数据
     *
     * @param list 数据源
     */
    private void showData(final List<MyOrderBean.DataEntity.ListEntity> list) {

        // One adapter is created over mList; convert runs again each time a row is bound or
        // rebound.
        mRecAdapter = new RecycleCommAdapter<MyOrderBean.DataEntity.ListEntity>(this, list, R.layout.item_yihe_order) {
            @Override
            public void convert(RecycleHolder holder, final MyOrderBean.DataEntity.ListEntity item, int postion) {
                //商家名字
                holder.setText(R.id.m_item_shop_name, item.getShop_name() + ">");
                //运费
                if (item.getDelivery_type() == 1) {
                    // delivery_type 1 and 3 show fixed text instead of a postage. Any other value,
                    // for example 2, shows the formatted postage_price.
                    holder.setText(R.id.m_item_freight, "到店消费");

                } else if (item.getDelivery_type() == 3) {
                    holder.setText(R.id.m_item_freight, "到店付");
                } else {
                    holder.setText(R.id.m_item_freight, "运费：￥" + ConvertDoubleUtils.convertDouble(item.getPostage_price()));
                }
                // Tapping the shop header opens the merchant screen for this order's shop, passing
                // its name and id as a string.
                LinearLayout textView = (LinearLayout) holder.getView(R.id.m_shop_details);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyOrderActivity.this, MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getShop_name());
                        intent.putExtra("shopId", "" + item.getShop_id());
                        startActivity(intent);
                    }
                });

                // Counts units rather than lines by adding each goods_num one at a time. For
                // example, two goods with quantities 2 and 3 give 5; a zero or negative quantity
                // adds nothing.
                int goods = 0;//二次计算的商品数量
                for (int i = 0; i < item.getGoods().size(); i++) {
                    for (int j = 0; j < item.getGoods().get(i).getGoods_num(); j++) {
                        goods++;
                    }
                }
                //商品数量
                holder.setText(R.id.m_item_goos_num, "共" + goods + "件商品，商家合计");
                //总价
                holder.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(item.getTotal_price()));
                /**
                 * 控制状态
                 */
                // a reused row starts from the layout's buttons, not from the last order's
                holder.getView(R.id.m_last_lin).setVisibility(View.VISIBLE);
                // These resets matter most for branches that change only some of the buttons, such
                // as status 3, which sets texts but no visibility.
                holder.getView(R.id.m_item_goos_canle).setVisibility(View.VISIBLE);
                holder.getView(R.id.m_item_goos_payment).setVisibility(View.VISIBLE);
                holder.getView(R.id.m_item_goos_huan).setVisibility(View.GONE);
                // The (status, pay_status) pair selects the label and the actions. Each action
                // confirms in a dialog, then posts a new pair through initChangeState. For
                // example, cancelling a (1,1) order requests (6,1), which this same chain then
                // shows as closed.
                if (item.getStatus() == 1 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "待付款");
                    final Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    final Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);

                    // Repeats the reset above, so this branch shows the action bar with both
                    // buttons and no exchange button.
                    holder.getView(R.id.m_last_lin).setVisibility(View.VISIBLE);
                    but_tk.setVisibility(View.VISIBLE);
                    but_qrsh.setVisibility(View.VISIBLE);
                    holder.getView(R.id.m_item_goos_huan).setVisibility(View.GONE);
                    but_tk.setText("取消订单");
                    but_qrsh.setText("付款");

                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要取消订单吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();


                                    // Cancel requests the pair (6,1), which the chain below
                                    // renders as closed with no actions.
                                    initChangeState("" + item.getId(), "6", "1");


                                }
                            });
                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Payment happens in another screen; it receives the order's snid, the
                            // paid price as a string and an empty "return" extra.
                            Intent intent = new Intent(MyOrderActivity.this,PaymentActivity.class);
                            intent.putExtra("sina",item.getSnid());
                            intent.putExtra("price",""+item.getPaid_price());
                            intent.putExtra("return","");
                            startActivity(intent);


                        }
                    });


                } else if (item.getStatus() == 2 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "待发货");
                    final Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    final Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);

                    // Only the right button remains, and it requests refund. The new pair (2,2) is
                    // rendered further down as a refund request with a platform-intervention
                    // action.
                    but_tk.setVisibility(View.GONE);
                    but_qrsh.setText("申请退款");

                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();


                                    initChangeState("" + item.getId(), "2", "2");


                                }
                            });

                        }
                    });

                } else if (item.getStatus() == 3 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "待收货");
                    final Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    final Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);

                    but_tk.setText("物流信息");
                    but_qrsh.setText("确认收货");
                    // goods is changed inside the loop, so Java will not let the anonymous
                    // listener capture it; this final copy is captured instead.
                    final int finalGoods = goods;
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyOrderActivity.this, ThirdFindActivity.class);
                            intent.putExtra("order_id", "" + item.getId());
                            intent.putExtra("kuaidi_no", "" + item.getKuaidi_no());
                            // Reads the first goods entry, so this action expects the order to
                            // contain at least one goods item.
                            intent.putExtra("goods_img", item.getGoods().get(0).getGoods_img());
                            intent.putExtra("num", "" + finalGoods);
                            startActivity(intent);

                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要收货吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Confirming receipt requests (4,1), which renders with
                                    // refund, complete and exchange actions.
                                    initChangeState("" + item.getId(), "4", "1");

                                }
                            });

                        }
                    });


                } else if (item.getStatus() == 4 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "已收货");
                    final Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    final Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);
                    // This is the only branch that shows the exchange button; every other row has
                    // it hidden by the reset above.
                    final Button but_huan_goods = (Button) holder.getView(R.id.m_item_goos_huan);
                    holder.getView(R.id.m_last_lin);

                    but_tk.setVisibility(View.VISIBLE);
                    but_qrsh.setVisibility(View.VISIBLE);
                    but_huan_goods.setVisibility(View.VISIBLE);
                    but_tk.setText("申请退款");
                    but_qrsh.setText("已完成");
                    but_huan_goods.setText("申请换货");

                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Refund after receipt requests (4,2), which is shown as a
                                    // refund request with a platform-intervention action.
                                    initChangeState("" + item.getId(), "4", "2");
                                }
                            });

                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "完成后不可退款", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Completing requests (5,1). That pair hides the action bar
                                    // and lets unreviewed goods in the inner list show the review
                                    // button.
                                    initChangeState("" + item.getId(), "5", "1");

                                }
                            });

                        }
                    });

                    but_huan_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定申请换货吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // An exchange request moves the order to (8,1), rendered as
                                    // exchange in progress.
                                    initChangeState("" + item.getId(), "8", "1");
                                }
                            });
                        }
                    });


                } else if (item.getStatus() == 5 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "已完成");
                    // Terminal or waiting states hide the whole action bar, so no row buttons are
                    // reachable.
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 6 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "已关闭");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 6 && item.getPay_status() == 4) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "已关闭");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 7) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "已删除");
                    // Matched on status alone, so status 7 with any pay_status, for example 7 and
                    // 5, lands here rather than in the pay_status 5 branch below.
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 8 && item.getPay_status() == 1) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "申请换货中");

                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.VISIBLE);
                    // Like the refund-request and refund-failed rows below, only the right button
                    // stays and it asks for platform intervention.
                    Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    but_tk.setVisibility(View.GONE);
                    Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("申请平台介入");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Intervention requests (4,6), which the last branch renders
                                    // with the action bar hidden. The same request is sent from
                                    // the three branches below.
                                    initChangeState("" + item.getId(), "4", "6");
                                }
                            });

                        }
                    });
                } else if (item.getStatus() == 4 && item.getPay_status() == 2) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "申请退款中");

                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.VISIBLE);

                    Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    but_tk.setVisibility(View.GONE);
                    Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("申请平台介入");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState("" + item.getId(), "4", "6");
                                }
                            });

                        }
                    });


                } else if (item.getStatus() == 2 && item.getPay_status() == 2) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "申请退款中");

                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.VISIBLE);
                    Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    but_tk.setVisibility(View.GONE);
                    Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("申请平台介入");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState("" + item.getId(), "4", "6");
                                }
                            });

                        }
                    });

                } else if (item.getStatus() == 2 && item.getPay_status() == 3) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "退款中");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 4 && item.getPay_status() == 3) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "退款中");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 5 && item.getPay_status() == 4) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "退款成功");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);

                } else if (item.getPay_status() == 5) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "退款失败");
                    // pay_status 5 matches any status not caught above. The action bar stays
                    // visible from the reset, with only the right button shown.
                    Button but_tk = (Button) holder.getView(R.id.m_item_goos_canle);
                    but_tk.setVisibility(View.GONE);
                    Button but_qrsh = (Button) holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("申请平台介入");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState("" + item.getId(), "4", "6");
                                }
                            });
                        }
                    });
                } else if (item.getStatus() == 4 && item.getPay_status() == 6) {
                    //订单状态
                    holder.setText(R.id.m_order_state, "申请平台介入中");
                    LinearLayout lin = (LinearLayout) holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);

                }

                // Must be assigned before setAdapter, because the inner adapter is constructed
                // over whatever list this field holds at that moment.
                mStringItemList = item.getGoods();

                FamiliarRecyclerViewScroll mRecyclerView = (FamiliarRecyclerViewScroll) holder.getView(R.id.m_item_all_order_recycler);
                // The row position is captured so the inner adapter can read the parent order from
                // mList for review rules and detail clicks.
                setAdapter(mRecyclerView, holder.getPosition());
            }
        };
        // Set once, when the first page creates the adapter; later pages only notify it.
        mOrderListview.setAdapter(mRecAdapter);
        // No-op outer row click. Tapping the goods list opens the order details through the
        // listener set in setAdapter.
        mOrderListview.setOnItemClickListener(new FamiliarRecyclerViewScroll.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerViewScroll familiarRecyclerViewScroll, View view, int position) {
            }
        });

    }

    /**
     * Builds a fresh goods adapter on every outer bind, over the current mStringItemList. pos must
     * index the same order in mList for the review checks and the detail click to match the shown
     * goods.
     */
    private void setAdapter(FamiliarRecyclerViewScroll recyclerView, final int pos) {
        mRecycleItemCommAdapter = new RecycleCommAdapter<MyOrderBean.DataEntity.ListEntity.GoodsEntity>(mContext, mStringItemList, R.layout.item_yihe_order_item) {
            @Override
            public void convert(RecycleHolder holder, final MyOrderBean.DataEntity.ListEntity.GoodsEntity item, final int postion) {

                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                // An empty spec string is shown as "无" rather than as a blank value.
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 : " + "无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }

                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());
                Button button = (Button) holder.getView(R.id.m_item_goos_pingjia);
                Button button1 = (Button) holder.getView(R.id.m_item_goos_pingjia1);
                // Both review buttons start hidden because holders are reused; each item then
                // shows at most one of them.
                button.setVisibility(View.GONE);
                button1.setVisibility(View.GONE);

                // The review entry appears only for goods without a comment in an order at (5,1).
                // Goods already commented show the second button instead.
                if (item.getComment_id() == 0 && mList.get(pos).getStatus() == 5 && mList.get(pos).getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", "" + item.getId());
                            intent.putExtra("img", item.getGoods_img());
                            startActivity(intent);

                        }
                    });

                } else if (item.getComment_id() != 0) {
                    button.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);

                }


                // The same rule applies to orders at (4,1). For a commented item this repeats the
                // hide and show above with the same result.
                if (item.getComment_id() == 0 && mList.get(pos).getStatus() == 4 && mList.get(pos).getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            /**
                             * 给item传值
                             */
                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", "" + item.getId());
                            intent.putExtra("img", item.getGoods_img());
                            startActivity(intent);


                        }
                    });

                } else if (item.getComment_id() != 0) {
                    button.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);

                }

            }
        };
        recyclerView.setAdapter(mRecycleItemCommAdapter);


        // Any goods row opens the parent order's details, sending the order id and type "2". The
        // title extra is added only in the "待评价" view.
        recyclerView.setOnItemClickListener(new FamiliarRecyclerViewScroll.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerViewScroll familiarRecyclerView, View view, int position) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
                intent.putExtra("order_id", "" + mList.get(pos).getId());
                intent.putExtra("type", "2");
                Log.e("123", "order_id" + mList.get(pos).getId());
                if (TextUtils.equals(title, "待评价")) {
                    intent.putExtra("title", title);
                }
                startActivity(intent);
            }
        });

    }


    /**
     * Back arrow closes the screen; the binding is made by the generated injector.
     */
    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    /**
     * Posts the new status pair for one order; id, status and pay_status all travel as strings.
     * The response decides whether the list is rebuilt from page 1.
     */
    private void initChangeState(String id, String status, String pay_status) {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<BaseBean>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (!allData.isSuccess()) {
                    // A failed change still reloads the current page, so the rows reflect the
                    // server's state.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyOrderActivity.this, "");
                    }
                    toast(allData.getMsg());
                    getDate();
                } else {

                    toast(allData.getMsg());
                    // Clearing and notifying empties the list at once. The page reset then makes
                    // getDate replace rather than append.
                    mList.clear();
                    mRecAdapter.notifyDataSetChanged();
                    mPage = 1;
                    getDate();
                }


            }

            // A transport failure leaves the list and mPage untouched and shows nothing.
            @Override
            public void sendFail(ExceptionType s) {
            }
        });
        f_asy.post("https://www.shopapp.example//api/user/status", W_RequestParams.getChangeState(UserInfoUtils.getId(this), id, status, pay_status), false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to this screen, for example after payment or details, reloads from page 1
        // so changed orders are shown.
        mPage = 1;
        getDate();
    }

    /**
     * Retry listener for the error view. It shows loading and repeats the request with the current
     * mPage.
     */
    public class onClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mVaryViewhelper.showLoadingView();
            getDate();
        }
    }

    /**
     * Loading is shown directly through mVaryViewhelper in the retry listener, so this callback
     * has an empty body.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        // Passes a new retry listener each time the error view is shown.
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
    public void onNoMore(List<MyOrderBean.DataEntity.ListEntity> list) {

    }

    @Override
    public void onLoadMoreError(List<MyOrderBean.DataEntity.ListEntity> list) {

    }

    @Override
    public void onLoadSuccess(List<MyOrderBean.DataEntity.ListEntity> list) {

    }

    @Override
    public void onLoadError() {

    }

    /**
     * Runs on the main thread, created without an explicit Looper. Message 0 ends a pull-down
     * refresh and message 1 ends a load-more; other codes are ignored.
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The refresh indicator is closed 2 seconds later whether or not the response has arrived.
        handler.sendEmptyMessageDelayed(0, 2000);
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no further pages, only the footer text and image change and no request is sent.
        if (!isData) {
            mDefineBAGLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGLoadView.hideLoadingMoreImg();
        } else
        {
            // The page is raised before the request; sendFail lowers it again if that page fails.
            mPage++;
            getDate();
        }

        // Returns true in both branches, and the loading-more state is closed by message 1 two
        // seconds later.
        handler.sendEmptyMessageDelayed(1, 2000);
        return true;

    }


}
