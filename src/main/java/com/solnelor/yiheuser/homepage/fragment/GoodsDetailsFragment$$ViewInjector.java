/*
 * Binds GoodsDetailsFragment's mWebView to the view with id m_webView inside source through
 * ButterKnife's finder, and reset nulls that field once the fragment's views go away.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class GoodsDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(GoodsDetailsFragment target) {
    target.mWebView = null;
  }
}
