/*
 * Binds the order details screen's layout views to OrderDetailsActivity's fields and wires their
 * click listeners, in ButterKnife's injector form. inject looks up each id in source through the
 * Finder, casts the view to the field's declared widget type and stores it on target. For ids
 * described with method 'onClick', it also adds a listener that forwards the clicked view to
 * target.onClick, which switches on the view id. reset nulls every field that inject assigned, and
 * inject must run before any code reads those fields.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;

public class OrderDetailsActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order and stops at the first id the Finder cannot resolve, because
   * findRequiredView throws rather than returning null; fields assigned before that point stay
   * set. The quoted description string only feeds that error message. One local view is reused for
   * every lookup, so each listener works from its own p0 argument.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
    View view;
    // The cast on the next line throws ClassCastException if the layout declares a different
    // widget type for this id than the field expects.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Every listener in this method does the same thing: it hands the clicked view to
    // target.onClick. A new clickable id therefore needs both a listener here and a case in that
    // switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields bound without a method, like this one, are display-only: the activity fills them from
    // the order response and attaches no listener through the injector.
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_adress_icon, "field 'mAdressIcon'");
    target.mAdressIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mDetailsAdress'");
    target.mDetailsAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yihe_ticket, "field 'mYiheTicket'");
    // The goods list view is a FamiliarRecyclerViewScroll; the activity gives it an adapter only
    // after the order goods have loaded.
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
    view = finder.findRequiredView(source, R.id.m_relation, "field 'mRelation' and method 'onClick'");
    target.mRelation = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_call_phone, "field 'mCallPhone' and method 'onClick'");
    target.mCallPhone = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_orderdetails_num, "field 'mOrderdetailsNum' and method 'onClick'");
    target.mOrderdetailsNum = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.m_item_shop_name, "field 'mItemShopName'");
    target.mItemShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_order_state, "field 'mOrderState'");
    target.mOrderState = (TextView) view;
    // mItemCanle and mItemPayMent get this forwarding listener first. Whenever the activity later
    // calls setOnClickListener on them, that call replaces this listener, and the activity's own
    // onClick cases for these ids do nothing.
    view = finder.findRequiredView(source, R.id.m_item_canle, "field 'mItemCanle' and method 'onClick'");
    target.mItemCanle = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_item_pay_ment, "field 'mItemPayMent' and method 'onClick'");
    target.mItemPayMent = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_gone, "field 'mLinGone'");
    target.mLinGone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_item_freight, "field 'mItemFreight'");
    target.mItemFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_num, "field 'mItemGoosNum'");
    target.mItemGoosNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_price, "field 'mItemGoosPrice'");
    target.mItemGoosPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_tick_num, "field 'mTickNum'");
    target.mTickNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_releatity, "field 'mReleatity'");
    target.mReleatity = (RelativeLayout) view;
    // mItemWuliu is bound without a listener here; the activity attaches one only in the branch
    // that shows this button.
    view = finder.findRequiredView(source, R.id.m_item_wuliu, "field 'mItemWuliu'");
    target.mItemWuliu = (Button) view;
    // The shop details container is looked up only to attach a listener and is not kept in any
    // field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_shop_details, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the views. Listeners attached in inject are not removed,
   * and any method that reads these fields afterwards finds null.
   */
  public static void reset(OrderDetailsActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mAdressIcon = null;
    target.mName = null;
    target.mPhone = null;
    target.mDetailsAdress = null;
    target.mYiheTicket = null;
    target.mOrderdetailsGoodsPirce = null;
    target.mOrderdetailsGoodsFreight = null;
    target.mOrderdetailsGoodsDeduction = null;
    target.mOrderdetailsGoodsTruePirce = null;
    target.mOrderdetailsGoodsJifen = null;
    target.mRelation = null;
    target.mCallPhone = null;
    target.mOrderdetailsNum = null;
    target.mOrderdetailsTime = null;
    target.mOrderdetailsPaymentStyle = null;
    target.mOrderdetailsPaymentLiushui = null;
    target.mOrderdetailsPaymentFapiao = null;
    target.mOrderdetailsPaymentBeizhu = null;
    target.mItemShopName = null;
    target.mOrderState = null;
    target.mItemCanle = null;
    target.mItemPayMent = null;
    target.mLinGone = null;
    target.mItemFreight = null;
    target.mItemGoosNum = null;
    target.mItemGoosPrice = null;
    target.mTickNum = null;
    target.mReleatity = null;
    target.mItemWuliu = null;
  }
}
