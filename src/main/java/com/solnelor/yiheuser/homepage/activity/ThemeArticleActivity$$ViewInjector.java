/*
 * Binds ThemeArticleActivity's title text and web view from its layout, and makes the return view
 * call the activity's no-argument onClick, which closes the page.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class ThemeArticleActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ThemeArticleActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (WebView) view;
        // The return view gets only a listener and no field, so reset clears just the two bound
        // fields.
        view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
    }

    public static void reset(ThemeArticleActivity target) {
        target.mTitleTitle = null;
        target.tv_content = null;
    }
}
