/*
 * Binds MyIntegralActivity's views through ButterKnife's Finder. inject fetches four views by id
 * into the target's fields and wires only the back arrow, to the no-argument onViewClicked().
 * reset nulls the same four fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyIntegralActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyIntegralActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        // The clicked view is dropped because the target method takes no parameter.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_integral_web, "field 'mIntegralWeb'");
    target.mIntegralWeb = ((WebView)view);
  }

  /**
   * Nulls the fields only; the back arrow keeps its listener.
   */
  public static void reset(MyIntegralActivity target)
  {
	target.mTitleReturn = null;
	target.mTitle = null;
	target.mRight = null;
	target.mIntegralWeb = null;
  }
}
