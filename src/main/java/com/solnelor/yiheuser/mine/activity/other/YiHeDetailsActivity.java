/*
 * Shows one order's detail page and lets the user act on it according to the order's status.
 * onCreate reads an order id from the launching Intent and getDate requests the order. On success,
 * the shop, order and goods are stored, showData fills the summary texts and picks the status
 * label and buttons, and showList binds the goods to a list whose rows may offer a review button.
 * Cancel, refund and platform-intervention actions each ask for confirmation, then initChangeState
 * posts a new status pair and, on success, reloads the whole page through getDate. Reading from
 * mOrderInfo or mShopInfo is only valid after a successful load.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.mine.activity.order.AssessActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.YiHenDetailsBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.dialog.UIAlertView;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.yiheuser.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.yiheuser.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：易和券详情
 */
@AhView(R.layout.activity_yi_he_details)
public class YiHeDetailsActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_yihe_ticket)
    FamiliarRecyclerViewScroll mYiheTicket;
    @InjectView(R.id.m_orderdetails_goods_pirce)
    TextView mOrderdetailsGoodsPirce;
    @InjectView(R.id.m_orderdetails_goods_freight)
    TextView mOrderdetailsGoodsFreight;
    @InjectView(R.id.m_orderdetails_goods_deduction)
    TextView mOrderdetailsGoodsDeduction;
    @InjectView(R.id.m_orderdetails_goods_true_pirce)
    TextView mOrderdetailsGoodsTruePirce;
    @InjectView(R.id.m_orderdetails_goods_jifen)
    TextView mOrderdetailsGoodsJifen;
    @InjectView(R.id.m_orderdetails_num)
    TextView mOrderdetailsNum;
    @InjectView(R.id.m_orderdetails_time)
    TextView mOrderdetailsTime;
    @InjectView(R.id.m_orderdetails_payment_style)
    TextView mOrderdetailsPaymentStyle;
    @InjectView(R.id.m_orderdetails_payment_liushui)
    TextView mOrderdetailsPaymentLiushui;
    @InjectView(R.id.m_orderdetails_payment_fapiao)
    TextView mOrderdetailsPaymentFapiao;
    @InjectView(R.id.m_orderdetails_payment_beizhu)
    TextView mOrderdetailsPaymentBeizhu;
    @InjectView(R.id.m_item_kong)
    TextView mItemKong;
    @InjectView(R.id.m_item_goos_canle)
    Button mItemGoosCanle;
    @InjectView(R.id.m_item_goos_payment)
    Button mItemGoosPayment;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_yihe_ticket_num)
    TextView mYiheTicketNum;
    @InjectView(R.id.m_tick_lin)
    LinearLayout mTickLin;
    @InjectView(R.id.m_item_shop_name)
    TextView mItemShopName;
    @InjectView(R.id.m_order_state)
    TextView mOrderState;
    @InjectView(R.id.m_item_freight)
    TextView mItemFreight;
    @InjectView(R.id.m_item_goos_num)
    TextView mItemGoosNum;
    @InjectView(R.id.m_item_goos_price)
    TextView mItemGoosPrice;
    @InjectView(R.id.m_tick_num)
    TextView mTickNum;
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    /**
     * mRecAdapter is rebuilt on every successful load. mList starts empty but is replaced by the
     * response's goods list, so the adapter always wraps the list from the latest load.
     */
    private RecycleCommAdapter<YiHenDetailsBean.DataEntity.OrderGoodsEntity> mRecAdapter;
    private List<YiHenDetailsBean.DataEntity.OrderGoodsEntity> mList = new ArrayList<>();
    private YiHenDetailsBean.DataEntity.ShopInfoEntity mShopInfo;
    private YiHenDetailsBean.DataEntity.OrderInfoEntity mOrderInfo;
    /**
     * Set only when the launching Intent carries an "order_id" extra. It is reused by every reload
     * triggered after a status change.
     */
    String order_id;
    /**
     * Total number of units across all goods, recomputed from zero in each showData call.
     */
    private int goods;
    String name = "";
    String phone = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set first, so it appears even when no order id was passed and nothing is
        // loaded.
        initView();
    }

    private void initView() {
        mTitle.setText("易和券详情");
        Intent intent = getIntent();
        // Without the extra, no request is made, and every summary view keeps its layout default.
        if (intent.getStringExtra("order_id") != null) {
            order_id = intent.getStringExtra("order_id");
            getDate();
        }

    }


    // 获取数据
    private void getDate() {
        // The callback runs after the response is parsed into YiHenDetailsBean. On success it
        // updates the page; on a failed result it only shows the server message.
        AsyHttpClicenUtils<YiHenDetailsBean> asy = new AsyHttpClicenUtils<YiHenDetailsBean>(
                this, YiHenDetailsBean.class, new IUpdateUI<YiHenDetailsBean>() {

            @Override
            public void updata(YiHenDetailsBean allData) {
                // The three fields are assigned before showData and showList run. showData counts
                // units from mList, and the row binding reads mOrderInfo's status, so both need
                // the fresh values.
                if (allData.isSuccess()) {
                    mShopInfo = allData.getData().getShop_info();
                    mOrderInfo = allData.getData().getOrder_info();
                    mList = allData.getData().getOrder_goods();
                    showData();
                    showList();//调用显示当前页面的数据
                } else {
                    // When the server reports that the account is disabled, the stored user id is
                    // overwritten with an empty string before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(YiHeDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }

        });
        // The request carries the stored user id and this order's id, built by
        // W_RequestParams.getOrderDetails.
        asy.post("https://www.shop.example//api/user/orderDetail", W_RequestParams.getOrderDetails(UserInfoUtils.getId(this), order_id), true);
    }


    // 调用显示当前页面的数据的方法
    private void showList() {
        // Each goods row shows its image, name, spec, unit price and quantity. Its review buttons
        // depend on both the item's comment_id and the order-level status in mOrderInfo.
        mRecAdapter = new RecycleCommAdapter<YiHenDetailsBean.DataEntity.OrderGoodsEntity>(this, mList, R.layout.item_yihe_order_details) {
            @Override
            public void convert(RecycleHolder holder, final YiHenDetailsBean.DataEntity.OrderGoodsEntity item, int postion) {
                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());

                // An empty spec string is shown as "无" instead of leaving the label blank.
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 : 无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());
                final Button button = (Button) holder.getView(R.id.m_item_goos_pingjia);
                final Button button1 = (Button) holder.getView(R.id.m_item_goos_pingjia1);
                // The second review button is hidden by default and shown only when the item
                // already has a comment, that is, a non-zero comment_id.
                button1.setVisibility(View.GONE);
                // An uncommented item (comment_id 0) in an order with status 5 and pay_status 1
                // gets a visible review button. That button opens AssessActivity with the item id
                // as a string and the item's image URL.
                if (item.getComment_id() == 0 && mOrderInfo.getStatus() == 5 && mOrderInfo.getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", item.getId() + "");
                            intent.putExtra("img", item.getGoods_img());
                            startActivity(intent);
                        }
                    });

                } else if (item.getComment_id() != 0) {
                    button.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);

                }

                // Same check as above for status 4. Because an order has only one status, at most
                // one of the two blocks makes the review button visible. For uncommented items in
                // any other status, the first button keeps its layout visibility.
                if (item.getComment_id() == 0 && mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", item.getId() + "");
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
        mYiheTicket.setAdapter(mRecAdapter);
    }

    // 调用显示当前页面的数据的控件的方法
    private void showData() {
        // Fills the shop and price summaries, then chooses the status label and button behavior
        // from the pair of status and pay_status.
        mItemShopName.setText(mShopInfo.getTitle());
        mItemFreight.setText("运费：￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getPostage_price()));
        goods = 0;
        // Adds one per unit of each line item. For example, two items with goods_num 2 and 3 give
        // goods = 5, shown as "共5件商品".
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getGoods_num(); j++) {
                goods++;
            }
        }
        mItemGoosNum.setText("共" + goods + "件商品，商家合计");
        mItemGoosPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getTotal_price()));

        mOrderdetailsGoodsPirce.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getTotal_price()));
        mOrderdetailsGoodsFreight.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getPostage_price()));
        mOrderdetailsGoodsDeduction.setText("-￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getIntegral_price()));

        // The amount paid is total minus the points deduction, and the freight is not added. For
        // example, total 100 and integral 10 give 90, formatted by ConvertDoubleUtils after the ￥
        // sign.
        double truePrice = mOrderInfo.getTotal_price() - mOrderInfo.getIntegral_price(); //实际支付
        mOrderdetailsGoodsTruePirce.setText("￥" + ConvertDoubleUtils.convertDouble(truePrice));

        mOrderdetailsGoodsJifen.setText("返积分" + ConvertDoubleUtils.convertDouble(mOrderInfo.getIntegral()));
        mTickNum.setText("订单号：" + mOrderInfo.getSnid());
        mOrderdetailsTime.setText("下单时间：" + mOrderInfo.getCreated_at());
        mOrderdetailsPaymentStyle.setText("支付方式：" + mOrderInfo.getPay_type());
        mOrderdetailsPaymentLiushui.setText("支付流水号：" + mOrderInfo.getTrade_no());
        mOrderdetailsPaymentFapiao.setText("发票：" + mOrderInfo.getInvoice_title());
        mOrderdetailsPaymentBeizhu.setText("备注：" + mOrderInfo.getMemo());

        // The branches test (status, pay_status) pairs in order: (1,1) awaiting payment, (2,1)
        // awaiting consumption, (5,1) completed, (6,1) closed, (2,3) awaiting refund, pay_status 5
        // with any status, and (6,4) refund succeeded. Only the earlier branches require specific
        // pay_status values 1 or 3, so the pay_status 5 check never overlaps them.
        if (mOrderInfo.getStatus() == 1 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("待付款");
            mItemGoosCanle.setText("取消订单");
            mItemGoosPayment.setText("付款");
            mItemGoosCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(YiHeDetailsActivity.this, "",
                            "确定要取消订单吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // Confirming the cancel sends status "6" with pay_status "1", which is
                            // the pair the closed branch below displays after the reload.
                            initChangeState(mOrderInfo.getId() + "", "6", "1");
                        }
                    });
                }
            });
            mItemGoosPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(YiHeDetailsActivity.this, PaymentActivity.class);
                    intent.putExtra("sina", mOrderInfo.getSnid());
                    // The price sent to PaymentActivity is the displayed amount-paid text with its
                    // first character, the ￥ sign, removed. For example, "￥90.00" is sent as
                    // "90.00".
                    intent.putExtra("price", mOrderdetailsGoodsTruePirce.getText().toString().substring(1, mOrderdetailsGoodsTruePirce.getText().length()));
                    intent.putExtra("return", "");
                    startActivity(intent);
                }
            });
        } else if (mOrderInfo.getStatus() == 2 && mOrderInfo.getPay_status() == 1) {
            // In the awaiting-consumption state, the ticket row is revealed and shows the order's
            // ticket value. The cancel button is hidden, and the payment button becomes a refund
            // button.
            mTickLin.setVisibility(View.VISIBLE);
            mYiheTicketNum.setText(mOrderInfo.getTicket() + "");
            mOrderState.setText("待消费");
            mItemGoosCanle.setVisibility(View.GONE);
            mItemGoosPayment.setText("退款");
            mItemGoosPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(YiHeDetailsActivity.this, "",
                            "确定要退款吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // A confirmed refund posts status "2" with pay_status "2".
                            initChangeState(mOrderInfo.getId() + "", "2", "2");
                        }
                    });
                }
            });
        } else if (mOrderInfo.getStatus() == 5 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("已完成");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 6 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("已关闭");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 2 && mOrderInfo.getPay_status() == 3) {
            mOrderState.setText("待退款");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getPay_status() == 5) {
            mOrderState.setText("退款失败");
            mItemGoosPayment.setText("申请平台介入");
            mItemGoosPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(YiHeDetailsActivity.this, "",
                            "确定要申请平台介入吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState(mOrderInfo.getId() + "", "4", "6");
                        }
                    });
                }
            });
        } else if (mOrderInfo.getStatus() == 6 && mOrderInfo.getPay_status() == 4) {
            // Pairs that match none of these branches leave the state label and buttons as the
            // layout defines them. In that case the buttons keep the injector's forwarding
            // listeners, whose onClick cases do nothing.
            mOrderState.setText("退款成功");
            mLinGone.setVisibility(View.GONE);
        }

    }

    // 改变状态
    private void initChangeState(String id, String stutas, String payStatus) {
        // Posts the user id, order id and the requested status pair. On success, the page is
        // reloaded instead of being patched locally, so the labels, buttons and rows reflect what
        // the server now holds.
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<BaseBean>(
                this, BaseBean.class, new IUpdateUI<BaseBean>() {

            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    // The current goods list is emptied first. getDate then replaces mList with
                    // the reloaded list and builds a new adapter.
                    mList.clear();
                    getDate();
                } else {
                    // Handles a disabled account the same way as getDate: the stored id is
                    // overwritten with an empty string, and the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(YiHeDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }

        });
        f_asy.post("https://www.shop.example//api/user/status", W_RequestParams.getChangeState
                (UserInfoUtils.getId(this), id, stutas, payStatus), true);
    }


    /**
     * Receives clicks forwarded by the view injector. The return button closes the activity, and
     * the shop-details view opens MerchantDetailsActivity with the shop's title and its id as a
     * string.
     */
    @OnClick({R.id.m_title_return, R.id.m_item_goos_canle, R.id.m_item_goos_payment, R.id.m_shop_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_shop_details:
                // Needs mShopInfo from a successful load.
                if (mShopInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, MerchantDetailsActivity.class);
                intent.putExtra("title", mShopInfo.getTitle());
                intent.putExtra("shopId", mShopInfo.getId() + "");
                startActivity(intent);

                break;
            case R.id.m_title_return:
                finish();
                break;
            // The cancel and payment actions are handled by listeners that showData sets for the
            // relevant states, so these cases have nothing to do.
            case R.id.m_item_goos_canle:
                break;
            case R.id.m_item_goos_payment:
                break;
        }
    }
}
