/*
 * Binds RegisterActivity's eleven view fields to views found by id in the source, and sends clicks
 * on four of them to the activity's onClick; reset nulls them again. The lookups are all required,
 * so the layout must contain every id listed here. Of the eleven fields, only the return arrow,
 * the send-code button, the agreement text and the register button get a click listener here.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Each description string names its field (and method, where one is bound), so a missing id can
   * be reported by name. The casts fail with a ClassCastException if the layout uses another
   * widget type for an id.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Every listener forwards the clicked view unchanged, because onClick switches on its id to
    // choose the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile'");
    target.mLoginMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_code, "field 'mLoginCode'");
    target.mLoginCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_mark_btn, "field 'mMarkBtn' and method 'onClick'");
    target.mMarkBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
    target.mLoginPass = (EditText) view;
    // The two CheckBoxes are only stored here; their check-change listeners are attached later by
    // RegisterActivity.initView.
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
    target.mMimaGone = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = (CheckBox) view;
    // A plain TextView is made clickable by this listener, which is how the agreement text opens
    // its page.
    view = finder.findRequiredView(source, R.id.m_default_xieyi, "field 'mDefaultXieyi' and method 'onClick'");
    target.mDefaultXieyi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_login, "field 'mLoginLogin' and method 'onClick'");
    target.mLoginLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right_layout, "field 'mRightLayout'");
    target.mRightLayout = (LinearLayout) view;
  }

  /**
   * Clears the same eleven fields that inject set; the listeners remain attached to the views.
   */
  public static void reset(RegisterActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mLoginMobile = null;
    target.mLoginCode = null;
    target.mMarkBtn = null;
    target.mLoginPass = null;
    target.mMimaGone = null;
    target.defaultAddress = null;
    target.mDefaultXieyi = null;
    target.mLoginLogin = null;
    target.mRightLayout = null;
  }
}
