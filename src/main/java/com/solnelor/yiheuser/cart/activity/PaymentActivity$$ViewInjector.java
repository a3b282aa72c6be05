/*
 * Binds each view in PaymentActivity's layout to the matching activity field, routes clicks from
 * six of those views to the activity's one onClick handler, and can later clear the fields again.
 * inject looks up each id through the ButterKnife Finder, casts the view to the field's widget
 * type, and for the clickable views adds a listener that forwards to target.onClick. reset nulls
 * every field that inject assigned, so it belongs after inject, once the activity no longer
 * touches its views.
 */
package com.solnelor.yiheuser.cart.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class PaymentActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. The single view local is reassigned
   * for every lookup, so each cast and setOnClickListener has to come right after its own
   * findRequiredView. The quoted text in each call names the field and method that need the view,
   * so it appears if the view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The listener passes on the clicked View itself, so target.onClick has to tell the controls
    // apart by view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_balance_num, "field 'mBalanceNum'");
    target.mBalanceNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhi_Image, "field 'zhiImage'");
    target.zhiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_zhifubao_pay, "field 'mZhifubaoPay'");
    target.mZhifubaoPay = (RadioButton) view;
    // The click listener goes on the whole RelativeLayout row, not on the RadioButton inside it;
    // the radio buttons get no listener here and are only checked from the activity's code.
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onClick'");
    target.zhifubao = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wei_Image, "field 'weiImage'");
    target.weiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_weixin_pay, "field 'mWeixinPay'");
    target.mWeixinPay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yin_Image, "field 'yinImage'");
    target.yinImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_yinlian_pay, "field 'mYinlianPay'");
    target.mYinlianPay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.yinlian, "field 'yinlian' and method 'onClick'");
    target.yinlian = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yu_Image, "field 'yuImage'");
    target.yuImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_yu_text, "field 'mYuText'");
    target.mYuText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yu_num, "field 'mYuNum'");
    target.mYuNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yu_text1, "field 'mYuText1'");
    target.mYuText1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yu_pay, "field 'mYuPay'");
    target.mYuPay = (RadioButton) view;
    // The balance row follows the same pattern as the other payment rows: one listener on the row,
    // none on its RadioButton.
    view = finder.findRequiredView(source, R.id.m_yu_rl, "field 'mYuRl' and method 'onClick'");
    target.mYuRl = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The confirm button's click is what starts a payment in the activity's onClick.
    view = finder.findRequiredView(source, R.id.m_affirm_pay, "field 'mAffirmPay' and method 'onClick'");
    target.mAffirmPay = (Button) view;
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
   * Sets each of the twenty fields assigned in inject back to null, dropping the activity's
   * references to its views. The click listeners stay attached to the views themselves, because
   * nothing here removes them.
   */
  public static void reset(PaymentActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBalanceNum = null;
    target.zhiImage = null;
    target.mZhifubaoPay = null;
    target.zhifubao = null;
    target.weiImage = null;
    target.mWeixinPay = null;
    target.weixin = null;
    target.yinImage = null;
    target.mYinlianPay = null;
    target.yinlian = null;
    target.yuImage = null;
    target.mYuText = null;
    target.mYuNum = null;
    target.mYuText1 = null;
    target.mYuPay = null;
    target.mYuRl = null;
    target.mAffirmPay = null;
  }
}
