/*
 * Binds the views of JoinUsWebActivity onto its fields and wires its clicks. inject looks up each
 * required id in source, casts the view to the field's type and assigns it. The return arrow and
 * the commit button both forward clicks to target.onClick(View), which switches on the view id.
 * reset clears the same five fields.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class JoinUsWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JoinUsWebActivity target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is absent from the
    // layout, so a renamed id fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.m_commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = (Button) view;
    // The same kind of forwarding listener as above; the shared handler tells the two buttons
    // apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(JoinUsWebActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
    target.mCommitBtn = null;
  }
}
