/*
 * Wires ForgetPassActivity's widgets and clicks to its layout through ButterKnife. inject looks up
 * each view id in source, casts the view to the field's widget type and stores it on target. The
 * return, code and submit buttons also get a listener that forwards to target.onClick. reset
 * clears the same ten fields so the activity holds no views afterwards.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class ForgetPassActivity$$ViewInjector {
  /**
   * Needs source to already contain the inflated layout. findRequiredView fails on a missing id
   * and names the field through the description string. Each cast throws ClassCastException if the
   * layout uses a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.ahpublic.activity.ForgetPassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (android.widget.ImageView) view;
    // All three listeners share target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile'");
    target.mLoginMobile = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_code, "field 'mLoginCode'");
    target.mLoginCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.m_mark_btn, "field 'mMarkBtn' and method 'onClick'");
    target.mMarkBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
    target.mLoginPass = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
    target.mMimaGone = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.m_login_login, "field 'mLoginLogin' and method 'onClick'");
    target.mLoginLogin = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right_layout, "field 'mRightLayout'");
    target.mRightLayout = (android.widget.LinearLayout) view;
  }

  /**
   * Must null exactly the fields inject sets, or a leftover field keeps its view referenced.
   */
  public static void reset(com.solnelor.yiheuser.ahpublic.activity.ForgetPassActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoginMobile = null;
    target.mLoginCode = null;
    target.mMarkBtn = null;
    target.mLoginPass = null;
    target.mMimaGone = null;
    target.mLoginLogin = null;
    target.mRightLayout = null;
  }
}
