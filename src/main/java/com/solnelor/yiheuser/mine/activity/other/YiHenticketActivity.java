/*
 * Shows the signed-in user's ticket orders as a nested list and lets the user act on them. getDate
 * posts the user id, and a successful reply replaces mList and rebuilds the outer adapter through
 * showData. Each outer row sums its goods, picks a label and buttons from its status and
 * pay_status pair, and builds an inner goods list through setAdapter. Buttons either open other
 * screens or confirm in a dialog and call initChangeState, which posts a new status pair and then
 * calls getDate again. mList is shared state: inner rows and click handlers read it by outer row
 * position.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.solnelor.yiheuser.mine.bean.YiHenTicketBean;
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

@AhView(R.layout.activity_yi_henticket)
public class YiHenticketActivity extends BaseActivity {

    /**
     * These three fields are filled by YiHenticketActivity$$ViewInjector.inject and cleared by its
     * reset.
     */
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_yihe_ticket)
    FamiliarRecyclerViewScroll mYiheTicket;


    /**
     * Outer adapter; null until the first successful fetch, then replaced by showData on every
     * later one.
     */
    private RecycleCommAdapter<YiHenTicketBean.DataEntity.ListEntity> mRecAdapter;

    /**
     * Orders from the last successful fetch; showData binds the outer adapter to this same list
     * object, so an outer row position indexes it directly, as setAdapter relies on.
     */
    private List<YiHenTicketBean.DataEntity.ListEntity> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because getDate reads mContext for the user id and the field
        // starts as null.
        mContext = this;
        initView();
    }

    private void initView() {
        mTitle.setText("易和券");
        // First fetch; onStart, which runs right after onCreate, calls getDate again, so a fresh
        // launch sends two requests.
        getDate();
    }

    private void getDate() {
        // The callback runs when the reply arrives; on success with a non-null list it swaps mList
        // and rebuilds the outer adapter, while a null list leaves the last shown orders in place.
        AsyHttpClicenUtils<YiHenTicketBean> asy = new AsyHttpClicenUtils<>(this, YiHenTicketBean.class, new IUpdateUI<YiHenTicketBean>() {
            @Override
            public void updata(YiHenTicketBean allData) {
                if (allData.isSuccess()) {
                    List<YiHenTicketBean.DataEntity.ListEntity> list = allData.getData().getList();
                    if (list != null) {
                        mList = list;
                        showData(mList);
                    }
                } else {
                    // When the reply carries the account-disabled message, the stored user id is
                    // first cleared through setId; the message is shown as a toast in every
                    // failure case.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(YiHenticketActivity.this, "");
                    }
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                // Transport failures are only logged, so the current list stays as it is.
                Log.e("sendFail: ", "" + exceptionType);
            }
        });
        // Posts the stored user id together with the fixed arguments "1" and "100"; how they are
        // sent is decided by W_RequestParams.getTicket.
        asy.post("https://www.shop.example//api/user/orderticket", W_RequestParams.getTicket(UserInfoUtils.getId(mContext), "1", "100"), true);

    }

    /**
     * Bound by the injector to the return button; it just closes this screen.
     */
    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    /**
     * Builds a fresh outer adapter over list on each successful fetch; convert is called for every
     * order row with its item and position.
     */
    private void showData(List<YiHenTicketBean.DataEntity.ListEntity> list) {
        mRecAdapter = new RecycleCommAdapter<YiHenTicketBean.DataEntity.ListEntity>(YiHenticketActivity.this, list, R.layout.item_yihe_ticket) {
            @Override
            public void convert(RecycleHolder holder, YiHenTicketBean.DataEntity.ListEntity item, int postion) {
                holder.setText(R.id.m_item_shop_name, item.getShop_name() + ">");
                holder.setText(R.id.m_item_freight, " ");
                LinearLayout textView = holder.getView(R.id.m_shop_details);
                // Tapping the shop header opens MerchantDetailsActivity with the shop name and the
                // shop id converted to a string.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YiHenticketActivity.this, MerchantDetailsActivity.class);
                        intent.putExtra("title", item.getShop_name());
                        intent.putExtra("shopId", item.getShop_id() + "");
                        startActivity(intent);
                    }
                });
                // Totals the row's goods: for goods of 2 at 3.5 and 1 at 10.0, goods becomes 3 and
                // goods_price 2*3.5 + 1*10.0 = 17.0 before ConvertDoubleUtils formats it; an empty
                // goods list gives 0 and 0.0.
                int goods = 0;
                double goods_price = 0;
                for (int i = 0; i < item.getGoods().size(); i++) {
                    goods += item.getGoods().get(i).getGoods_num();
                    goods_price += item.getGoods().get(i).getGoods_num() * item.getGoods().get(i).getGoods_price();
                }
                holder.setText(R.id.m_item_goos_num, "共" + goods + "件商品，商家合计");
                holder.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(goods_price));
                // A failed refund is told by pay_status 5 (as on the detail screen), whatever the
                // status.
                if (item.getStatus() == 1 && item.getPay_status() == 1) {
                    // Status 1 with pay_status 1 is the awaiting-payment row: the action bar is
                    // shown, the ticket block hidden, and the two buttons become cancel and pay.
                    holder.setText(R.id.m_yihe_ticket_num, "" + item.getTicket());
                    holder.setText(R.id.m_order_state, "待付款");
                    final Button but_tk = holder.getView(R.id.m_item_goos_canle);
                    final Button but_qrsh = holder.getView(R.id.m_item_goos_payment);
                    LinearLayout lastLin = holder.getView(R.id.m_last_lin);
                    lastLin.setVisibility(View.VISIBLE);
                    LinearLayout tickLin = holder.getView(R.id.m_tick_lin);
                    tickLin.setVisibility(View.GONE);
                    but_tk.setVisibility(View.VISIBLE);
                    but_tk.setText("取消订单");
                    but_qrsh.setText("付款");
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling asks for confirmation first; only the right button posts
                            // status 6 with pay_status 1, the same pair this list labels as
                            // closed.
                            final UIAlertView deslDialog = new UIAlertView(YiHenticketActivity.this, "", "确定要取消订单吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState(item.getId() + "", "6", "1");
                                }

                            });

                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Payment opens PaymentActivity with the order's snid and its paid
                            // price as a string; when the user comes back, onStart refetches the
                            // list.
                            Intent intent = new Intent(YiHenticketActivity.this, PaymentActivity.class);
                            intent.putExtra("sina", item.getSnid());
                            intent.putExtra("price", item.getPaid_price() + "");
                            intent.putExtra("return", "");
                            startActivity(intent);
                        }
                    });

                } else if (item.getStatus() == 2 && item.getPay_status() == 1) {
                    // Status 2 with pay_status 1 is the awaiting-use row: the ticket block and
                    // number are shown, cancel is hidden and the other button becomes refund.
                    holder.setText(R.id.m_order_state, "待消费");
                    LinearLayout lin = holder.getView(R.id.m_tick_lin);
                    lin.setVisibility(View.VISIBLE);
                    TextView text = holder.getView(R.id.m_yihe_ticket_num);
                    text.setText(item.getTicket() + "");
                    Button but_tk = holder.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("退款");
                    but_tk.setVisibility(View.GONE);
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A confirmed refund posts status 2 with pay_status 2 through
                            // initChangeState.
                            final UIAlertView deslDialog = new UIAlertView(YiHenticketActivity.this, "", "确定要退款吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState(item.getId() + "", "2", "2");
                                }

                            });
                        }
                    });
                } else if (item.getStatus() == 5 && item.getPay_status() == 1) {
                    // Finished, closed, refund-pending and refund-success rows hide the action
                    // bar; goods of finished orders can still get a review button from setAdapter.
                    holder.setText(R.id.m_order_state, "已完成");
                    LinearLayout lin = holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 6 && item.getPay_status() == 1) {
                    holder.setText(R.id.m_order_state, "已关闭");
                    LinearLayout lin = holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getStatus() == 2 && item.getPay_status() == 3) {
                    holder.setText(R.id.m_order_state, "待退款");
                    LinearLayout lin = holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                } else if (item.getPay_status() == 5) {
                    holder.setText(R.id.m_order_state, "退款失败");
                    Button but_qrsh = holder.getView(R.id.m_item_goos_payment);
                    but_qrsh.setText("申请平台介入");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming the platform request posts status 4 with pay_status 6
                            // through initChangeState.
                            final UIAlertView deslDialog = new UIAlertView(YiHenticketActivity.this, "", "确定要申请平台介入吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState(item.getId() + "", "4", "6");
                                }

                            });
                        }
                    });
                } else if (item.getStatus() == 6 && item.getPay_status() == 4) {
                    holder.setText(R.id.m_order_state, "退款成功");
                    LinearLayout lin = holder.getView(R.id.m_last_lin);
                    lin.setVisibility(View.GONE);
                }

                // mStringItemList has to hold this row's goods before setAdapter runs, since the
                // inner adapter is built over that field; the next row's bind overwrites it.
                mStringItemList = item.getGoods();
                FamiliarRecyclerViewScroll mRecyclerView = holder.getView(R.id.m_item_all_order_recycler);
                // holder.getPosition() becomes pos in setAdapter and indexes mList there, which
                // matches because the outer adapter was built over mList itself.
                setAdapter(mRecyclerView, holder.getPosition());
            }
        };
        mYiheTicket.setAdapter(mRecAdapter);

        // Taps on an outer row do nothing here; order details open from taps on the inner goods
        // list instead.
        mYiheTicket.setOnItemClickListener(new FamiliarRecyclerViewScroll.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerViewScroll familiarRecyclerViewScroll, View view, int position) {

            }
        });
    }

    /**
     * Goods of the row being bound right now; its value is only meaningful between the assignment
     * in convert and the setAdapter call that follows.
     */
    private List<YiHenTicketBean.DataEntity.ListEntity.GoodsEntity> mStringItemList = new ArrayList<>();
    /**
     * Latest inner adapter; each outer bind replaces it, so it only refers to the most recently
     * bound row.
     */
    private RecycleCommAdapter<YiHenTicketBean.DataEntity.ListEntity.GoodsEntity> mRecycleItemCommAdapter = null;
    /**
     * Set to this activity in onCreate; used for the user id, for loading goods images and for the
     * intents opened from inner rows.
     */
    private Context mContext = null;

    //动态设置每个item里面商品列表的内容
    private void setAdapter(FamiliarRecyclerViewScroll recyclerView, final int pos) {
        // A new inner adapter is built for every outer bind; pos is the outer row, used to read
        // that order's status from mList.
        mRecycleItemCommAdapter = new RecycleCommAdapter<YiHenTicketBean.DataEntity.ListEntity.GoodsEntity>(YiHenticketActivity.this, mStringItemList, R.layout.item_yihe_order_item) {
            @Override
            public void convert(RecycleHolder holder, final YiHenTicketBean.DataEntity.ListEntity.GoodsEntity item, int postion) {
                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                // An empty spec string shows a fixed placeholder instead of an empty suffix after
                // the label.
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 :  无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());
                // button is the review action and button1 the already-reviewed marker; button1
                // starts hidden on every bind.
                Button button = holder.getView(R.id.m_item_goos_pingjia);
                Button button1 = holder.getView(R.id.m_item_goos_pingjia1);
                button1.setVisibility(View.GONE);
                // A good with comment_id 0 gets the review button when its order has status 5 or
                // status 4, each with pay_status 1; a non-zero comment_id hides it and shows
                // button1 instead. The two checks repeat the same handler for the two statuses.
                if (item.getComment_id() == 0 && mList.get(pos).getStatus() == 5 && mList.get(pos).getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // AssessActivity receives this good's id as a string and its image
                            // url.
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
                if (item.getComment_id() == 0 && mList.get(pos).getStatus() == 4 && mList.get(pos).getPay_status() == 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        recyclerView.setAdapter(mRecycleItemCommAdapter);
        // Tapping any good opens YiHeDetailsActivity for the whole order, whose id is read from
        // mList at the outer position, not from the good.
        recyclerView.setOnItemClickListener(new FamiliarRecyclerViewScroll.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerViewScroll familiarRecyclerView, View view, int position) {
                Intent intent = new Intent(mContext, YiHeDetailsActivity.class);
                intent.putExtra("order_id", mList.get(pos).getId() + "");
                startActivity(intent);
            }
        });
    }


    /**
     * Posts a new status and pay_status for one order. A success reply clears mList and notifies
     * the outer adapter before refetching; a failure reply shows its message and also refetches; a
     * transport failure does nothing and leaves the list as it was.
     */
    private void initChangeState(String id, String status, String pay_status) {
        AsyHttpClicenUtils<BaseBean> f_asy = new AsyHttpClicenUtils<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess()) {

                    mList.clear();
                    if (mRecAdapter != null) {
                        mRecAdapter.notifyDataSetChanged();
                    }
                    getDate();
                } else {
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(YiHenticketActivity.this, "");
                    }
                    toast(allData.getMsg());
                    getDate();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {

            }
        });
        // Sends the stored user id, the order id and the two target codes, all as strings, through
        // W_RequestParams.getChangeState.
        f_asy.post("https://www.shop.example//api/user/status", W_RequestParams.getChangeState(UserInfoUtils.getId(this), id, status, pay_status), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches each time the screen becomes visible, so the list also refreshes after
        // PaymentActivity, MerchantDetailsActivity, AssessActivity or YiHeDetailsActivity return.
        getDate();
    }
}
