/*
 * Binds the agreement screen's four views by id and sends taps on the return arrow to
 * RegisterWebActivity.onClick; reset nulls the four fields.
 */
package com.solnelor.yiheuser.ahpublic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class RegisterWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The target's onClick takes no arguments, so the clicked view p0 is not passed on.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // The WebView is required like the other views, so the layout must contain m_webView.
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  /**
   * Clears all four fields; the click listener stays on the return arrow.
   */
  public static void reset(RegisterWebActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
