/*
 * Binds ThirdFindActivity's return icon, title text and web view to the ids m_title_return,
 * m_title_title and web_view. Unlike the logistics binder it attaches no click listener, because
 * the activity sets its own. reset clears all three fields.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class ThirdFindActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final ThirdFindActivity target,
			Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.m_title_return,
				"field 'mTitleReturn'");
		target.mTitleReturn = (ImageView) view;
		view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitle'");
		target.mTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
		target.webView = (WebView) view;
	}

	public static void reset(ThirdFindActivity target)
	{
		target.mTitleReturn = null;
		target.mTitle = null;
		target.webView = null;
	}
}
