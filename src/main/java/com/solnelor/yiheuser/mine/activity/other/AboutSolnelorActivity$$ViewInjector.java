/*
 * Looks up four ids in source and casts each view to the matching field type of
 * AboutSolnelorActivity, so a view of another type at one of these ids fails with a
 * ClassCastException.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

/**
 * Binds the four fields of AboutSolnelorActivity. Only the return button gets a click listener.
 */
public class AboutSolnelorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.AboutSolnelorActivity target, Object source) {
    View view;
    // The no-argument onClick is called for each tap; the tapped view p0 is not passed on.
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
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  /**
   * Nulls the four fields but leaves the return view's listener in place, so it still calls
   * target.onClick if tapped.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.AboutSolnelorActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
