/*
 * Binds the order-confirmation activity's views to its fields and attaches click listeners to four
 * of them, all routed to the activity's single onClick handler. reset sets the same fields back to
 * null. inject needs the layout to be in place first, because each lookup is required and
 * ButterKnife raises an error when an id is missing from the source.
 */
package com.solnelor.yiheuser.cart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;

public class OrderAffirmActivity$$ViewInjector {
  /**
   * Looks up each id in source through the finder, casts the view to the field's declared widget
   * type and assigns it to target. The quoted text names the field, and the method where there is
   * one, for the error raised when a view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final OrderAffirmActivity target, Object source) {
    View view;
    // All lookups reuse the one local view, so each click listener has to be attached before the
    // next lookup replaces it.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The back arrow, the address row, the settle button and the new-address row get this
    // listener; it passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mDetailsAdress'");
    target.mDetailsAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_goin, "field 'mGoin'");
    target.mGoin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress' and method 'onClick'");
    target.mAdress = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yihe_ticket, "field 'mYiheTicket'");
    // This view is the project's scrollable recycler view; the activity later sets the per-shop
    // list adapter on it.
    target.mYiheTicket = (FamiliarRecyclerViewScroll) view;
    view = finder.findRequiredView(source, R.id.m_jifen_num, "field 'mJifenNum'");
    target.mJifenNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_dikou, "field 'mJifenDikou'");
    target.mJifenDikou = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_canle, "field 'mItemCanle'");
    target.mItemCanle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_moeny, "field 'mJifenMoeny'");
    target.mJifenMoeny = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
    target.btnSettle = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_gone, "field 'mLinGone'");
    target.mLinGone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_order_num, "field 'mOrderNum'");
    target.mOrderNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_new_adress, "field 'mNewAdress' and method 'onClick'");
    target.mNewAdress = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that inject set, so the activity no longer holds those views; the click
   * listeners stay attached to the views themselves.
   */
  public static void reset(OrderAffirmActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mName = null;
    target.mPhone = null;
    target.mDetailsAdress = null;
    target.mGoin = null;
    target.mAdress = null;
    target.mYiheTicket = null;
    target.mJifenNum = null;
    target.mJifenDikou = null;
    target.mGoodsNum = null;
    target.mItemCanle = null;
    target.mJifenMoeny = null;
    target.btnSettle = null;
    target.mLinGone = null;
    target.mOrderNum = null;
    target.mNewAdress = null;
  }
}
