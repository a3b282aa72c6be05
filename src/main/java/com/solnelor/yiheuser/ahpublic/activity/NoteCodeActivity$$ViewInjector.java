/*
 * Binds NoteCodeActivity's view fields to views looked up by id in the given source, and routes
 * clicks on three of them to the activity's single onClick; reset clears the same fields again.
 * Each lookup is required, so inject has to run against a source whose layout already holds every
 * listed id. reset is the counterpart that drops the activity's references to the views.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class NoteCodeActivity$$ViewInjector {
  /**
   * The description string names the field and method, so a failed lookup can report which binding
   * had no view. Each found view is cast to the field's declared type, so a layout element of
   * another type fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final NoteCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The return arrow, the send-code button and the login button all forward to the same onClick,
    // which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile'");
    target.mLoginMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
    target.mLoginPass = (EditText) view;
    // mRight, mTitle, the two EditTexts and mRightLayout get no listener; they are only stored on
    // the target.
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
    view = finder.findRequiredView(source, R.id.m_login_btn_right, "field 'mLoginBtnRight' and method 'onClick'");
    target.mLoginBtnRight = (Button) view;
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
   * Nulls all eight fields set in inject; the click listeners attached there stay on the views
   * themselves.
   */
  public static void reset(NoteCodeActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoginMobile = null;
    target.mLoginPass = null;
    target.mMarkBtn = null;
    target.mLoginBtnRight = null;
    target.mRightLayout = null;
  }
}
