/*
 * Binds the password-change screen's views into a ChagePasswordActivity and later undoes the
 * binding. inject looks up ten views by resource id in source through the finder, casts each one
 * to its field's widget type and stores it on target. Four of them also get a click listener that
 * forwards to target.onClick: the back arrow, the get-code button, the first eye checkbox and the
 * submit button. reset clears the same ten fields so the activity no longer holds the views.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class ChagePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChagePasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the layout that source was inflated from.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Each forwarding listener passes the clicked view along, so target.onClick tells the buttons
    // apart only by view id.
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
    view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
    target.mLoginPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone' and method 'onClick'");
    target.mMimaGone = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.m_change_pass_phone, "field 'mChangePassPhone'");
    target.mChangePassPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_login_repass, "field 'mLoginRepass'");
    target.mLoginRepass = (EditText) view;
    // The second eye checkbox gets no click listener; its toggling is handled only by the
    // checked-change listener the activity installs in initView.
    view = finder.findRequiredView(source, R.id.m_mima_regone, "field 'mMimaRegone'");
    target.mMimaRegone = (CheckBox) view;
  }

  public static void reset(ChagePasswordActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mMineEdtCode1 = null;
    target.mGetCode = null;
    target.mLoginPass = null;
    target.mMimaGone = null;
    target.mMineBtnNext = null;
    target.mChangePassPhone = null;
    target.mLoginRepass = null;
    target.mMimaRegone = null;
  }
}
