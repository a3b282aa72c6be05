/*
 * Binds the widgets of JunctionActivity's layout to its fields and wires its clicks. inject looks
 * up each id in source through the finder, casts the view to the field's widget type and stores it
 * on target. Six of the views also get a listener that passes the clicked view to
 * target.onViewClicked, which then branches on the view id. reset undoes the binding by setting to
 * null each field that inject assigned, dropping the activity's references to the view tree.
 */
package com.solnelor.yiheuser.map.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class JunctionActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the description string, which
   * names the field and any bound method, is what that failure reports. Each cast throws
   * ClassCastException if the layout uses a different widget class. Lookups run in the order
   * written, so a failure partway leaves the earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final JunctionActivity target, Object source) {
    View view;
    // The back arrow's click reaches onViewClicked, whose m_title_return branch finishes the
    // activity.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    // The single view variable is reused for every lookup, so each listener has to be attached
    // before the next findRequiredView overwrites it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_number, "field 'mJunctionNumber'");
    target.mJunctionNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_state, "field 'mJunctionState'");
    target.mJunctionState = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_time, "field 'mJunctionTime'");
    target.mJunctionTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_time2, "field 'mJunctionTime2'");
    target.mJunctionTime2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_text, "field 'mJunctionText'");
    target.mJunctionText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_jifen, "field 'mJunctionJifen'");
    // The radio buttons are bound only so their checked state can be set in code. The clicks that
    // change the payment choice are caught on the row layouts bound with listeners further down.
    target.mJunctionJifen = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.yu_Image, "field 'yuImage'");
    target.yuImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_yu_text, "field 'mYuText'");
    target.mYuText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_yu_num, "field 'mYuNum'");
    target.mYuNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_yue, "field 'mJunctionYue'");
    target.mJunctionYue = (RadioButton) view;
    // A click on this row sets the balance choice, mPayType 1, in onViewClicked.
    view = finder.findRequiredView(source, R.id.m_yu_rl, "field 'mYuRl' and method 'onViewClicked'");
    target.mYuRl = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhi_Image, "field 'zhiImage'");
    target.zhiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_junction_zhifubao, "field 'mJunctionZhifubao'");
    target.mJunctionZhifubao = (RadioButton) view;
    // A click on this row sets mPayType to ZHIFUBAO in onViewClicked.
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
    target.zhifubao = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wei_Image, "field 'weiImage'");
    target.weiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_junction_weixin, "field 'mJunctionWeixin'");
    target.mJunctionWeixin = (RadioButton) view;
    // A click on this row sets mPayType to WEIXIN in onViewClicked.
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yin_Image, "field 'yinImage'");
    target.yinImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_yinlian_pay, "field 'mYinlianPay'");
    target.mYinlianPay = (RadioButton) view;
    // This row gets a field but no click listener, and onViewClicked has no branch for its id.
    view = finder.findRequiredView(source, R.id.yinlian, "field 'yinlian'");
    target.yinlian = (RelativeLayout) view;
    // The confirm button's click starts payment for whatever mPayType holds at that moment.
    view = finder.findRequiredView(source, R.id.m_junction_button, "field 'mJunctionButton' and method 'onViewClicked'");
    target.mJunctionButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ji_Image, "field 'jiImage'");
    target.jiImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_jinfen, "field 'mJinfen'");
    target.mJinfen = (TextView) view;
    // A click on this row sets mPayType 0, which the confirm branch handles as points payment.
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen' and method 'onViewClicked'");
    target.jifen = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yue, "field 'mYue'");
    target.mYue = (TextView) view;
  }

  /**
   * Clears all 28 fields that inject set. The click listeners stay attached to the views
   * themselves, because reset does not remove them.
   */
  public static void reset(JunctionActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mJunctionNumber = null;
    target.mJunctionState = null;
    target.mJunctionTime = null;
    target.mJunctionTime2 = null;
    target.mJunctionText = null;
    target.mJunctionJifen = null;
    target.yuImage = null;
    target.mYuText = null;
    target.mYuNum = null;
    target.mJunctionYue = null;
    target.mYuRl = null;
    target.zhiImage = null;
    target.mJunctionZhifubao = null;
    target.zhifubao = null;
    target.weiImage = null;
    target.mJunctionWeixin = null;
    target.weixin = null;
    target.yinImage = null;
    target.mYinlianPay = null;
    target.yinlian = null;
    target.mJunctionButton = null;
    target.jiImage = null;
    target.mJinfen = null;
    target.jifen = null;
    target.mYue = null;
  }
}
