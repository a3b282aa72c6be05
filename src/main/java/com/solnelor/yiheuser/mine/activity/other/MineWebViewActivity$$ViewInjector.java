/*
 * Binds MineWebViewActivity's four views by id from source, casting each view to its field's type.
 * Clicks on the return arrow go to target.onClick(). reset sets the same four fields back to null.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MineWebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is not passed on because the target's handler takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // The WebView is bound here as well, although the activity loads its page through
    // MyWebViewUtil by the same id.
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(MineWebViewActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
