/*
 * Binds the phone-rebinding screen's 26 views into a MyChangePhoneActivity and later undoes the
 * binding. inject finds each view by id in source through the finder, casts it to its field's
 * widget type and stores it on target. Six of them also get a click listener that forwards the
 * clicked view to target.onClick, which branches on its id: the back arrow, both get-code buttons
 * and the three next buttons. reset sets the same 26 fields back to null.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MyChangePhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyChangePhoneActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // contain all 26 ids, including the panels of all three steps, whether shown or not.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // These are the step indicator views, an icon and labels per step, which the activity recolors
    // as the flow advances. mMineTwo4 is bound as a label next to mMineThree1 and is recolored
    // with the third step.
    view = finder.findRequiredView(source, R.id.m_mine_one, "field 'mMineOne'");
    target.mMineOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_one1, "field 'mMineOne1'");
    target.mMineOne1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_one2, "field 'mMineOne2'");
    target.mMineOne2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two, "field 'mMineTwo'");
    target.mMineTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two1, "field 'mMineTwo1'");
    target.mMineTwo1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two2, "field 'mMineTwo2'");
    target.mMineTwo2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_three, "field 'mMineThree'");
    target.mMineThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_three1, "field 'mMineThree1'");
    target.mMineThree1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_two4, "field 'mMineTwo4'");
    target.mMineTwo4 = (TextView) view;
    // These views serve the first step: the code field, its get-code button, a hint label, the
    // next button and the mLinNum1 panel, which the activity hides when that step succeeds.
    view = finder.findRequiredView(source, R.id.m_mine_edt_code1, "field 'mMineEdtCode1'");
    target.mMineEdtCode1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tishi, "field 'mTishi'");
    target.mTishi = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_btn_next, "field 'mMineBtnNext' and method 'onClick'");
    target.mMineBtnNext = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num1, "field 'mLinNum1'");
    target.mLinNum1 = (LinearLayout) view;
    // These views serve the second step: the new-number field, its own code field and get-code
    // button, a hint label, the next button and the mLinNum2 panel.
    view = finder.findRequiredView(source, R.id.m_mine_edt_phone, "field 'mMineEdtPhone'");
    target.mMineEdtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_mine_edt_code2, "field 'mMineEdtCode2'");
    target.mMineEdtCode2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_get_code2, "field 'mGetCode2' and method 'onClick'");
    target.mGetCode2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tishi2, "field 'mTishi2'");
    target.mTishi2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_btn_next2, "field 'mMineBtnNext2' and method 'onClick'");
    target.mMineBtnNext2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num2, "field 'mLinNum2'");
    target.mLinNum2 = (LinearLayout) view;
    // These views serve the last step. mLinNum3 is cast to RelativeLayout, unlike the two
    // LinearLayout panels, so the field type must match that widget.
    view = finder.findRequiredView(source, R.id.m_three_icon, "field 'mThreeIcon'");
    target.mThreeIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_btn_next3, "field 'mMineBtnNext3' and method 'onClick'");
    target.mMineBtnNext3 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_num3, "field 'mLinNum3'");
    target.mLinNum3 = (RelativeLayout) view;
    // HtmlTextView comes from the htmltextview library; the activity fills it with markup text in
    // initView.
    view = finder.findRequiredView(source, R.id.m_bottom_text, "field 'mBottomText'");
    target.mBottomText = (HtmlTextView) view;
  }

  /**
   * Clearing every field drops the references to the views; these fields must not be used after
   * reset until inject runs again.
   */
  public static void reset(MyChangePhoneActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mMineOne = null;
    target.mMineOne1 = null;
    target.mMineOne2 = null;
    target.mMineTwo = null;
    target.mMineTwo1 = null;
    target.mMineTwo2 = null;
    target.mMineThree = null;
    target.mMineThree1 = null;
    target.mMineTwo4 = null;
    target.mMineEdtCode1 = null;
    target.mGetCode = null;
    target.mTishi = null;
    target.mMineBtnNext = null;
    target.mLinNum1 = null;
    target.mMineEdtPhone = null;
    target.mMineEdtCode2 = null;
    target.mGetCode2 = null;
    target.mTishi2 = null;
    target.mMineBtnNext2 = null;
    target.mLinNum2 = null;
    target.mThreeIcon = null;
    target.mMineBtnNext3 = null;
    target.mLinNum3 = null;
    target.mBottomText = null;
  }
}
