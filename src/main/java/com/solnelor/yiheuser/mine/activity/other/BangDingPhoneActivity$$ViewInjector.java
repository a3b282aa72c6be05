/*
 * Binds the views of a BangDingPhoneActivity to its fields and wires its click handlers, and
 * clears those fields on reset. inject looks up twelve required views by id in the given source
 * through the ButterKnife Finder, casts each one to the field's declared type and stores it on the
 * target. The return icon, the code button and the submit button forward their clicks to
 * target.onClick with the clicked view, so that one method can branch on the view id. reset sets
 * the same twelve fields back to null, so the views should not be used after it.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BangDingPhoneActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, and the method where one is bound, which
   * ButterKnife reports if the id is missing from the layout. The single local view is reused, so
   * each listener is attached right after its own lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged so the activity's onClick can switch on its
          // id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_login_mobile, "field 'mLoginMobile'");
    target.mLoginMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_code, "field 'mLoginCode'");
    target.mLoginCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_mark_btn, "field 'mMarkBtn' and method 'onClick'");
    target.mMarkBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
    target.mLoginPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_login_again_pass, "field 'mLoginAgainPass'");
    target.mLoginAgainPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
    target.mMimaGone = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.m_bottom_text, "field 'mBottomText'");
    // The bottom text is cast to HtmlTextView because the activity fills it with an HTML string
    // rather than plain text.
    target.mBottomText = (HtmlTextView) view;
    view = finder.findRequiredView(source, R.id.m_login_login, "field 'mLoginLogin' and method 'onClick'");
    target.mLoginLogin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_right_layout, "field 'mRightLayout'");
    target.mRightLayout = (LinearLayout) view;
  }

  /**
   * reset releases the twelve view references that inject stored on this target.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.BangDingPhoneActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLoginMobile = null;
    target.mLoginCode = null;
    target.mMarkBtn = null;
    target.mLoginPass = null;
    target.mLoginAgainPass = null;
    target.mMimaGone = null;
    target.mBottomText = null;
    target.mLoginLogin = null;
    target.mRightLayout = null;
  }
}
