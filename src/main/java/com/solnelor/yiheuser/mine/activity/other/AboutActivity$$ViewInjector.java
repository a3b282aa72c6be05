/*
 * Binds the views of AboutActivity's layout to its ten widget fields and clears them again. inject
 * looks up each id in source through the finder, casts the found view to the field's declared type
 * and stores it on target; reset later sets the same ten fields back to null. Only the return
 * button also gets a listener, which forwards every tap to target.onClick().
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.AboutActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without one of these ids stops binding at that point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_banben, "field 'mBanben'");
    target.mBanben = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_weixin, "field 'mWeixin'");
    target.mWeixin = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seeting_weixin, "field 'mSeetingWeixin'");
    target.mSeetingWeixin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_yihe_email, "field 'mYiheEmail'");
    target.mYiheEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seeting_email, "field 'mSeetingEmail'");
    target.mSeetingEmail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_yihe_phone, "field 'mYihePhone'");
    target.mYihePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seeting_advice, "field 'mSeetingAdvice'");
    target.mSeetingAdvice = (LinearLayout) view;
  }

  /**
   * Clears only the fields; the click listener set in inject stays on the return view.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.AboutActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBanben = null;
    target.mWeixin = null;
    target.mSeetingWeixin = null;
    target.mYiheEmail = null;
    target.mSeetingEmail = null;
    target.mYihePhone = null;
    target.mSeetingAdvice = null;
  }
}
