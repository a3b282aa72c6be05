/*
 * Binds the four JoinUs2Activity views by id into their fields and makes the return arrow call
 * target.onClick(), which takes no arguments; reset nulls the same four fields.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class JoinUs2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JoinUs2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is dropped because the target method takes no parameter.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_join_web, "field 'mJoinWeb'");
    target.mJoinWeb = (WebView) view;
  }

  public static void reset(JoinUs2Activity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mJoinWeb = null;
  }
}
