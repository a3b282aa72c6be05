/*
 * Binds the deposit screen's twelve views to MyDepositActivity fields and sends clicks from seven
 * of them to the single onViewClicked(View), which tells them apart by id. The back arrow, both
 * payment radio buttons, both payment rows, the pay button and mAffirmTui each get their own
 * listener that passes the clicked view along. The title texts, the amount text and the two icons
 * are bound without listeners, and reset clears all twelve fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyDepositActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.account.MyDepositActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Passes the clicked view on, so onViewClicked can switch on its id.
          target.onViewClicked(p0);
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
    // The radio button and its surrounding row both reach the same handler, so tapping either one
    // selects the same payment type.
    view = finder.findRequiredView(source, R.id.m_zhifubao_pay, "field 'mZhifubaoPay' and method 'onViewClicked'");
    target.mZhifubaoPay = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
    target.zhifubao = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wei_Image, "field 'weiImage'");
    target.weiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_weixin_pay, "field 'mWeixinPay' and method 'onViewClicked'");
    target.mWeixinPay = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_affirm_pay, "field 'mAffirmPay' and method 'onViewClicked'");
    target.mAffirmPay = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_affirm_tui, "field 'mAffirmTui' and method 'onViewClicked'");
    target.mAffirmTui = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all twelve view references; the listeners attached in inject stay on the views.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.account.MyDepositActivity target) {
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
    target.mAffirmPay = null;
    target.mAffirmTui = null;
  }
}
