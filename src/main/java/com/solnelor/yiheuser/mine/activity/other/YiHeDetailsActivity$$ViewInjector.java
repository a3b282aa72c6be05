/*
 * Connects each view field of YiHeDetailsActivity to its widget and routes four widgets' clicks to
 * the activity's single onClick handler. inject looks up every required view by id in source,
 * casts it to the field's declared type, and stores it on target. For the return button, the
 * cancel and payment buttons, and the shop-details view, it also installs a listener that forwards
 * the click. reset clears the stored field references. inject has to run once the layout exists
 * and before any field is read, and reset only nulls fields without detaching listeners.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;

/**
 * ButterKnife 视图注入类（绑定控件与点击事件）
 */
public class YiHeDetailsActivity$$ViewInjector {
  /**
   * The Finder resolves ids against source, which may be the activity itself or a view that holds
   * the layout. Each lookup overwrites the local view variable, so a listener always attaches to
   * the view that was just found. All assignments and listeners are in place before the activity's
   * own onCreate code reads any field.
   */
  public static void inject(final ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.YiHeDetailsActivity target, Object source) {
    View view;
    // findRequiredView takes a description naming the field and method that need this id, used
    // when reporting a missing view. The cast to ImageView throws ClassCastException if the layout
    // puts a different widget type under this id.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Forwards the click to target.onClick with the clicked view, which then branches on the
    // view's id to decide what to do.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_ticket, "field 'mYiheTicket'");
    target.mYiheTicket = (FamiliarRecyclerViewScroll) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_pirce, "field 'mOrderdetailsGoodsPirce'");
    target.mOrderdetailsGoodsPirce = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_freight, "field 'mOrderdetailsGoodsFreight'");
    target.mOrderdetailsGoodsFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_deduction, "field 'mOrderdetailsGoodsDeduction'");
    target.mOrderdetailsGoodsDeduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_true_pirce, "field 'mOrderdetailsGoodsTruePirce'");
    target.mOrderdetailsGoodsTruePirce = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_jifen, "field 'mOrderdetailsGoodsJifen'");
    target.mOrderdetailsGoodsJifen = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_num, "field 'mOrderdetailsNum'");
    target.mOrderdetailsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_time, "field 'mOrderdetailsTime'");
    target.mOrderdetailsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_style, "field 'mOrderdetailsPaymentStyle'");
    target.mOrderdetailsPaymentStyle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_liushui, "field 'mOrderdetailsPaymentLiushui'");
    target.mOrderdetailsPaymentLiushui = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_fapiao, "field 'mOrderdetailsPaymentFapiao'");
    target.mOrderdetailsPaymentFapiao = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_beizhu, "field 'mOrderdetailsPaymentBeizhu'");
    target.mOrderdetailsPaymentBeizhu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_kong, "field 'mItemKong'");
    target.mItemKong = (TextView) view;
    // This cancel button gets a forwarding listener here, but YiHeDetailsActivity.showData
    // replaces it with its own listener when the order is awaiting payment. The forwarding
    // listener only stays for other order states, and the matching onClick case does nothing.
    view = finder.findRequiredView(source, R.id.m_item_goos_canle, "field 'mItemGoosCanle' and method 'onClick'");
    target.mItemGoosCanle = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Like the cancel button, the activity replaces this payment button's listener in the
    // pending-payment, awaiting-consumption and refund-failed states.
    view = finder.findRequiredView(source, R.id.m_item_goos_payment, "field 'mItemGoosPayment' and method 'onClick'");
    target.mItemGoosPayment = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_ticket_num, "field 'mYiheTicketNum'");
    target.mYiheTicketNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_tick_lin, "field 'mTickLin'");
    target.mTickLin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_item_shop_name, "field 'mItemShopName'");
    target.mItemShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_order_state, "field 'mOrderState'");
    target.mOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_freight, "field 'mItemFreight'");
    target.mItemFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_num, "field 'mItemGoosNum'");
    target.mItemGoosNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_price, "field 'mItemGoosPrice'");
    target.mItemGoosPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_tick_num, "field 'mTickNum'");
    target.mTickNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_lin_gone, "field 'mLinGone'");
    target.mLinGone = (LinearLayout) view;
    // The shop-details view is not stored in any field, only given a listener, so reset below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_shop_details, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each injected field back to null, in the same set that inject assigned, so the activity
   * drops its widget references. It does not remove the click listeners installed by inject.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.YiHeDetailsActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mYiheTicket = null;
    target.mOrderdetailsGoodsPirce = null;
    target.mOrderdetailsGoodsFreight = null;
    target.mOrderdetailsGoodsDeduction = null;
    target.mOrderdetailsGoodsTruePirce = null;
    target.mOrderdetailsGoodsJifen = null;
    target.mOrderdetailsNum = null;
    target.mOrderdetailsTime = null;
    target.mOrderdetailsPaymentStyle = null;
    target.mOrderdetailsPaymentLiushui = null;
    target.mOrderdetailsPaymentFapiao = null;
    target.mOrderdetailsPaymentBeizhu = null;
    target.mItemKong = null;
    target.mItemGoosCanle = null;
    target.mItemGoosPayment = null;
    target.mRight = null;
    target.mYiheTicketNum = null;
    target.mTickLin = null;
    target.mItemShopName = null;
    target.mOrderState = null;
    target.mItemFreight = null;
    target.mItemGoosNum = null;
    target.mItemGoosPrice = null;
    target.mTickNum = null;
    target.mLinGone = null;
  }
}
