/*
 * Binds the title text, back icon and WebView that WebViewActivity uses, and wires clicks on the
 * back icon to its onClick; reset drops all three view references.
 */
package com.solnelor.yiheuser.utils.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.utils.view.WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    // The description names both the field and the click handler, because this one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        // The clicked view is ignored, since target.onClick takes no arguments.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(com.solnelor.yiheuser.utils.view.WebViewActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mWebView = null;
  }
}
