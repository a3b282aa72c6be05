/*
 * Shows one order fetched from the server and lets the user act on it according to its status.
 * onCreate reads order_id and type from the launching intent and posts a request. When a
 * successful reply arrives, the callback stores the shop info, order info and goods list;
 * showTopData then fills the header and summary views and chooses the state label and button
 * actions, and showData builds the goods list adapter. Each action button confirms through a
 * dialog, posts a status and pay_status pair via initChangeState, and on success repeats the same
 * fetch so the screen redraws. Header taps route through onClick to call or text the shop, copy
 * the order number, open the shop page or show a menu popup.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.cart.activity.PaymentActivity;
import com.solnelor.yiheuser.homepage.activity.MerchantDetailsActivity;
import com.solnelor.yiheuser.homepage.activity.SeekActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.OrderDetailsBean;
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
 * Fields marked InjectView are assigned by OrderDetailsActivity$$ViewInjector.inject and are null
 * before it runs.
 */
@AhView(R.layout.activity_order_details)
public class OrderDetailsActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_adress_icon)
    ImageView mAdressIcon;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;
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
    @InjectView(R.id.m_relation)
    TextView mRelation;
    @InjectView(R.id.m_call_phone)
    TextView mCallPhone;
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
    @InjectView(R.id.m_item_shop_name)
    TextView mItemShopName;
    @InjectView(R.id.m_order_state)
    TextView mOrderState;
    @InjectView(R.id.m_item_canle)
    Button mItemCanle;
    @InjectView(R.id.m_item_pay_ment)
    Button mItemPayMent;
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    @InjectView(R.id.m_item_freight)
    TextView mItemFreight;
    @InjectView(R.id.m_item_goos_num)
    TextView mItemGoosNum;
    @InjectView(R.id.m_item_goos_price)
    TextView mItemGoosPrice;
    @InjectView(R.id.m_tick_num)
    TextView mTickNum;
    @InjectView(R.id.m_releatity)
    RelativeLayout mReleatity;
    @InjectView(R.id.m_item_wuliu)
    Button mItemWuliu;

    /**
     * Rebuilt by each showData call. initChangeState notifies it, and it is only reachable after a
     * successful fetch has already run showData.
     */
    private RecycleCommAdapter<OrderDetailsBean.DataEntity.OrderGoodsEntity> mRecAdapter;
    /**
     * Starts empty and is replaced by the goods list from each successful response;
     * initChangeState empties it before fetching again.
     */
    private List<OrderDetailsBean.DataEntity.OrderGoodsEntity> mList = new ArrayList<>();
    /**
     * Set from the intent extra of the same name. When the extra is missing, it stays empty and no
     * request is sent.
     */
    String order_id = "";
    /**
     * name and phone hold the masked contact name and phone number built in showTopData.
     */
    String name = "";
    String phone = "";
    /**
     * Set from the intent's type extra; the value "1" switches the screen to the ticket title and
     * hides mReleatity.
     */
    String type = "";

    /**
     * Total quantity across all goods, recomputed in showTopData and passed to the logistics
     * screen.
     */
    private int goods;
    private OrderDetailsBean mBean;
    /**
     * mShopInfo and mOrderInfo hold the parts of the latest successful reply. The order and shop
     * click handlers read them, so those handlers need a completed fetch first.
     */
    private OrderDetailsBean.DataEntity.ShopInfoEntity mShopInfo;
    private OrderDetailsBean.DataEntity.OrderInfoEntity mOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView may start the fetch, and the reply is handled later in the IUpdateUI callback.
        // initPopup only prepares the menu, so neither step waits for order data.
        initView();
        initPopup();
    }

    private void initView() {
        Intent intent = getIntent();
        // Only a present order_id triggers the request; the title below is set without waiting for
        // its reply.
        if (intent.getStringExtra("order_id") != null) {
            order_id = intent.getStringExtra("order_id");
            type = intent.getStringExtra("type");
            getDate();
            Log.e("123", "order_id" + order_id + "type" + type);
        }
        // type keeps its empty default when no order_id came in, which selects the order title and
        // shows mReleatity.
        if (type.equals("1")) {
            mTitle.setText("易和券详情");
            mReleatity.setVisibility(View.GONE);
        } else {
            mTitle.setText("订单详情");
            mReleatity.setVisibility(View.VISIBLE);
        }

        mRight.setVisibility(View.VISIBLE);
        // mRight becomes the menu button; tapping it opens the popup built in initPopup.
        mRight.setText("•••");
    }

    /**
     * Posts the user id and order_id. On success, the callback stores mShopInfo, mOrderInfo and
     * mList before drawing, because both draw methods read those fields. A failure reply shows the
     * server message, and a transport failure shows a no-network toast.
     */
    private void getDate() {
        AsyHttpClicenUtils<OrderDetailsBean> asy = new AsyHttpClicenUtils<OrderDetailsBean>(this, OrderDetailsBean.class, new IUpdateUI<OrderDetailsBean>() {
            @Override
            public void updata(OrderDetailsBean allData) {
                if (allData.isSuccess()) {
                    mShopInfo = allData.getData().getShop_info();
                    mOrderInfo = allData.getData().getOrder_info();
                    mList = allData.getData().getOrder_goods();
                    showTopData();
                    showData();
                } else {
                    // When the server reports that the account is disabled, the saved user id is
                    // cleared before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(OrderDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                toast("没有网络");
            }
        });

        asy.post("https://www.shop-app.example//api/user/orderDetail",
                W_RequestParams.getOrderDetails(UserInfoUtils.getId(OrderDetailsActivity.this), order_id), true);
    }

    /**
     * Fills every header, summary and footer view from mOrderInfo and mShopInfo. It then picks the
     * state label and wires the action buttons from the status and pay_status pair; the first
     * matching branch wins.
     */
    private void showTopData() {
        String accept_name = mOrderInfo.getAccept_name();
        // Keeps the first character and replaces each remaining one with an asterisk: a
        // three-character name becomes its first character followed by "**".
        if (!TextUtils.isEmpty(accept_name)) {
            name = accept_name.substring(0, 1);
            for (int i = 0; i < accept_name.length() - 1; i++) {
                name += "*";
            }
            mName.setText("联系人：" + name);
        } else {
            mName.setText("联系人：- -");
        }

        String phoneNum = mOrderInfo.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            // Keeps the first three characters and those from index 7 onward, masking the four in
            // between: 12345678901 becomes 123****8901.
            phone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
            mPhone.setText("" + phone);
        } else {
            mPhone.setText("");
        }
        mDetailsAdress.setText("详细地址：" + mOrderInfo.getAccept_address());
        mItemShopName.setText(mShopInfo.getTitle());
        // Delivery type 1 shows an in-store consumption label and type 3 a pay-at-store label
        // instead of the postage; any other value shows the postage amount.
        if (mOrderInfo.getDelivery_type() == 1) {
            mItemFreight.setText("到店消费");
        } else if (mOrderInfo.getDelivery_type() == 3) {
            mItemFreight.setText("到店付");
        } else {
            mItemFreight.setText("运费：￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getPostage_price()));
        }
        // Sums goods_num over all items by counting one unit at a time: items with quantities 2
        // and 3 give 5. A zero or negative quantity adds nothing.
        goods = 0;
        for (int i = 0; i < mList.size(); i++) {
            for (int b = 0; b < mList.get(i).getGoods_num(); b++) {
                goods++;
            }
        }
        mItemGoosNum.setText("共" + goods + "件商品，商家合计");
        mItemGoosPrice.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getTotal_price()));

        mOrderdetailsGoodsPirce.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getTotal_price()));
        mOrderdetailsGoodsFreight.setText("￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getPostage_price()));
        mOrderdetailsGoodsDeduction.setText("-￥" + ConvertDoubleUtils.convertDouble(mOrderInfo.getIntegral_price()));
        // The payable amount subtracts the points deduction from the total and leaves postage out:
        // total 100.0 with integral_price 10.0 shows 90.0.
        Double d = mOrderInfo.getTotal_price() - mOrderInfo.getIntegral_price();
        mOrderdetailsGoodsTruePirce.setText("￥" + ConvertDoubleUtils.convertDouble(d));
        mOrderdetailsGoodsJifen.setText("返积分" + ConvertDoubleUtils.convertDouble(mOrderInfo.getIntegral()));

        mTickNum.setText("订单号：" + mOrderInfo.getSnid());
        mOrderdetailsTime.setText("下单时间：" + mOrderInfo.getCreated_at());
        mOrderdetailsPaymentStyle.setText("支付方式：" + mOrderInfo.getPay_type());
        mOrderdetailsPaymentLiushui.setText("支付流水号：" + mOrderInfo.getTrade_no());
        mOrderdetailsPaymentFapiao.setText("发票：" + mOrderInfo.getInvoice_title());
        mOrderdetailsPaymentBeizhu.setText("备注：" + mOrderInfo.getMemo());

        // Each branch pairs a status value with a pay_status value. The buttons wired here send
        // pairs that later branches display; cancelling, for example, sends 6 and 1, which the
        // closed branch shows. If no branch matches, the label and buttons keep whatever the
        // layout or an earlier load left.
        if (mOrderInfo.getStatus() == 1 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("待付款");
            mItemCanle.setText("取消订单");
            mItemPayMent.setText("付款");

            // Replacing the injector's listener means taps on this button no longer reach onClick.
            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要取消订单吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState(mOrderInfo.getId() + "", "6", "1");
                        }
                    });

                }
            });

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailsActivity.this, PaymentActivity.class);
                    intent.putExtra("sina", mOrderInfo.getSnid());
                    // Passes the payable amount as text by dropping its first character, the
                    // currency sign prepended above, so it relies on mOrderdetailsGoodsTruePirce
                    // being filled before the tap.
                    intent.putExtra("price", mOrderdetailsGoodsTruePirce.getText().toString().substring(1, mOrderdetailsGoodsTruePirce.getText().length()));
                    intent.putExtra("return", "");
                    startActivity(intent);
                }
            });

        } else if (mOrderInfo.getStatus() == 2 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("待发货");
            // Awaiting shipment hides the cancel button and turns the pay button into a refund
            // request that sends 2 and 2, which the refund-requested branch shows.
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setText("申请退款");

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState(mOrderInfo.getId() + "", "2", "2");
                        }
                    });

                }
            });

        } else if (mOrderInfo.getStatus() == 3 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("待收货");
            mItemCanle.setText("物流信息");
            mItemPayMent.setText("确认收货");

            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailsActivity.this, LogisticsActivity.class);
                    intent.putExtra("order_id", mOrderInfo.getId() + "");
                    // Takes the first item's image, so this handler assumes the order has at least
                    // one goods item.
                    intent.putExtra("goods_img", mList.get(0).getGoods_img());
                    intent.putExtra("num", goods + "");
                    startActivity(intent);
                }
            });

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要收货吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // Confirming receipt sends 4 and 1, the received state handled in the
                            // next branch.
                            initChangeState(mOrderInfo.getId() + "", "4", "1");
                        }
                    });

                }
            });
        } else if (mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 1) {
            // When the screen was opened with a title extra equal to the pending-review tab text,
            // the whole action bar is hidden, although the buttons below are still wired.
            if (TextUtils.equals(getIntent().getStringExtra("title"), "待评价")) {
                mLinGone.setVisibility(View.GONE);
            }
            mOrderState.setText("已收货");
            mItemWuliu.setText("申请换货");
            mItemWuliu.setVisibility(View.VISIBLE);
            mItemCanle.setText("申请退款");
            mItemPayMent.setText("已完成");

            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // A refund after receipt sends 4 and 2, shown as refund requested.
                            // Finishing sends 5 and 1, and the exchange button sends 8 and 1.
                            initChangeState(mOrderInfo.getId() + "", "4", "2");
                        }
                    });

                }
            });

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "完成后不可退款", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState(mOrderInfo.getId() + "", "5", "1");
                        }
                    });

                }
            });

            mItemWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "完成后不可退款", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState(mOrderInfo.getId() + "", "8", "1");
                        }
                    });

                }
            });


        } else if (mOrderInfo.getStatus() == 5 && mOrderInfo.getPay_status() == 1) {
            // The next several branches only set the label and hide the action bar, so no request
            // can be sent from those states.
            mOrderState.setText("已完成");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 6 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("已关闭");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 7) {
            mOrderState.setText("已删除");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 8 && mOrderInfo.getPay_status() == 1) {
            mOrderState.setText("申请换货中");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 2) {
            mOrderState.setText("申请退款中");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 2 && mOrderInfo.getPay_status() == 2) {
            mOrderState.setText("申请退款中");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 2 && mOrderInfo.getPay_status() == 3) {
            mOrderState.setText("退款中");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 3) {
            mOrderState.setText("退款中");
            mLinGone.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 5 && mOrderInfo.getPay_status() == 4) {
            mOrderState.setText("退款成功");
            mLinGone.setVisibility(View.GONE);
        } else if ( mOrderInfo.getPay_status() == 5) {
            mOrderState.setText("退款失败");

            mItemPayMent.setText("申请平台介入");

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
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
        }
        else if ( mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 6) {
            // The intervention state keeps the same button, so the same 4 and 6 pair can be sent
            // again.
            mOrderState.setText("申请平台介入中");

            mItemPayMent.setText("申请平台介入");

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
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
        }
    }

    /**
     * Creates a new adapter over the current mList on every load. Each goods row gets its image,
     * name, spec, price and quantity, and the row then decides which of its two review buttons to
     * show.
     */
    private void showData() {
        mRecAdapter = new RecycleCommAdapter<OrderDetailsBean.DataEntity.OrderGoodsEntity>(this, mList, R.layout.item_yihe_order_details) {

            @Override
            public void convert(RecycleHolder holder, final OrderDetailsBean.DataEntity.OrderGoodsEntity item, int postion) {
                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                // An empty spec string shows a "none" placeholder instead of a blank.
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 :  无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());

                Button m_item_goos_pingjia = holder.getView(R.id.m_item_goos_pingjia);
                Button m_item_goos_pingjia1 = holder.getView(R.id.m_item_goos_pingjia1);
                // The second review button is hidden at the start of each bind and reappears only
                // when the item already has a comment.
                m_item_goos_pingjia1.setVisibility(View.GONE);


                // The review button shows only for uncommented items (comment_id 0) while the
                // order is in status 5 with pay_status 1. It opens AssessActivity with the item id
                // and image.
                if (item.getComment_id() == 0 && mOrderInfo.getStatus() == 5 && mOrderInfo.getPay_status() == 1) {
                    m_item_goos_pingjia.setVisibility(View.VISIBLE);
                    m_item_goos_pingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", item.getId() + "");
                            intent.putExtra("img", item.getGoods_img());
                            startActivity(intent);
                        }
                    });
                } else if (item.getComment_id() != 0) {
                    m_item_goos_pingjia.setVisibility(View.GONE);
                    m_item_goos_pingjia1.setVisibility(View.VISIBLE);
                }

                // Same rule for status 4 with pay_status 1; for a commented item, both blocks
                // reach the same result.
                if (item.getComment_id() == 0 && mOrderInfo.getStatus() == 4 && mOrderInfo.getPay_status() == 1) {
                    m_item_goos_pingjia.setVisibility(View.VISIBLE);
                    m_item_goos_pingjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AssessActivity.class);
                            intent.putExtra("id", item.getId() + "");
                            intent.putExtra("img", item.getGoods_img());
                            startActivity(intent);
                        }
                    });
                } else if (item.getComment_id() != 0) {
                    m_item_goos_pingjia.setVisibility(View.GONE);
                    m_item_goos_pingjia1.setVisibility(View.VISIBLE);
                }
            }
        };

        // Setting the fresh adapter replaces the one from any previous load.
        mYiheTicket.setAdapter(mRecAdapter);
    }

    /**
     * Posts a new status and pay_status for the order. On success it empties mList, notifies the
     * current adapter and calls getDate, whose callback installs the new data and a new adapter. A
     * failure reply is handled as in getDate.
     */
    private void initChangeState(String order_id, String status, String pay_status) {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<BaseBean>(this,
                BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {
                    // Removes from the end so the indexes of the remaining items do not shift
                    // during the loop.
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        mList.remove(i);
                    }
                    mRecAdapter.notifyDataSetChanged();
                    getDate();
                } else {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(OrderDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                toast("没有网络");
            }
        });
        f_asy.post("https://www.shop-app.example//api/user/status",
                W_RequestParams.getChangeState(UserInfoUtils.getId(this), order_id, status, pay_status), true);
    }

    /**
     * The ids listed here match those given forwarding listeners in
     * OrderDetailsActivity$$ViewInjector.inject, which is what routes their taps to this method.
     */
    @OnClick({R.id.m_title_return, R.id.m_right, R.id.m_relation, R.id.m_call_phone, R.id.m_orderdetails_num,
            R.id.m_item_canle, R.id.m_item_pay_ment, R.id.m_shop_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                // Shows the shared popup content below the menu button.
                showPopupWindow(mRight, mTitleRight);
                break;
            case R.id.m_relation:
                //发送短信
                final UIAlertView deslDialog1 = new UIAlertView(OrderDetailsActivity.this, mShopInfo.getPhone() + "", "确定要发送短信吗？", "取消", "确定");
                deslDialog1.show();
                deslDialog1.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog1.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog1.dismiss();
                        //短信发送
                        sendSMS(mShopInfo.getPhone());
                    }
                });
                break;
            // Unlike the text-message case, which uses the shop's phone field, this one dials the
            // shop's mobel field.
            case R.id.m_call_phone:
                //拨打电话
                final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, mShopInfo.getMobel() + "", "确定要拨打电话吗？", "取消", "确定");
                deslDialog.show();
                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog.dismiss();
                        callphone(mShopInfo.getMobel());
                    }
                });
                break;
            case R.id.m_shop_details:
                //商家详情
                Intent intent = new Intent(this, MerchantDetailsActivity.class);
                intent.putExtra("title", mShopInfo.getTitle());
                intent.putExtra("shopId", mShopInfo.getId() + "");
                startActivity(intent);
                break;
            // Copies the order number to the clipboard through the older text ClipboardManager
            // API.
            case R.id.m_orderdetails_num:
                Log.e("2131", "1232323");
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(mOrderInfo.getSnid());
                toast("复制成功");
                break;
            // Whenever showTopData sets its own listener on these buttons, taps never reach here;
            // otherwise a tap ends here and does nothing.
            case R.id.m_item_canle:
                break;
            case R.id.m_item_pay_ment:
                break;
        }
    }

    /**
     * Places the call directly with ACTION_CALL only when the SIM reports ready. Without the
     * CALL_PHONE permission it returns silently; with no ready SIM, a toast asks the user to check
     * the card.
     */
    private void callphone(String phoneNumber) {
        final TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } else {
            toast("请确认sim卡是否插入或者sim卡暂时不可用");
        }
    }

    /**
     * Opens a messaging app addressed to the number with an empty body through ACTION_SENDTO;
     * nothing is sent until the user sends it there.
     */
    private void sendSMS(String phone) {
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", "");
        startActivity(intent);
    }

    /**
     * Popup content inflated once by initPopup and handed to each new PopupWindow.
     */
    private View mTitleRight;

    /**
     * Inflates the menu layout with no parent and wires its three entries: home and personal open
     * MainActivity with index 0 and 4, and search opens SeekActivity.
     */
    private void initPopup() {
        mTitleRight = LayoutInflater.from(this).inflate(
                R.layout.layout_merchantdetails_title_pop, null);
        mTitleRight.findViewById(R.id.m_home_click).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailsActivity.this,
                                MainActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                });
        mTitleRight.findViewById(R.id.m_seek_click).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(OrderDetailsActivity.this,
                                SeekActivity.class));
                    }
                });
        mTitleRight.findViewById(R.id.m_personage_click).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailsActivity.this,
                                MainActivity.class);
                        intent.putExtra("index", 4);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow(View parent, View view) {
        // Each call wraps the same content view in a new PopupWindow; the last argument makes it
        // focusable, so it receives key events such as Back.
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.home_pop_bg));
        // 设置好参数之后再show
        popupWindow.setTouchable(true);
        // Places the popup directly below the given parent view.
        popupWindow.showAsDropDown(parent);
    }

    /**
     * 恢复窗口透明度
     */
    private void closePopupWindow() {
        // Sets the window alpha back to 1.0, which is fully opaque.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }
}
