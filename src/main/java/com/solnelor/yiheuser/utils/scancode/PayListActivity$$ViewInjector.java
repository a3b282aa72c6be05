/*
 * Binds the two views that PayListActivity reads, looking each one up by id in the source, and
 * clears those references again in reset.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class PayListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.utils.scancode.PayListActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without this view stops binding here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.textview_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_order_list, "field 'mOrderList'");
    target.mOrderList = (ListView) view;
  }

  public static void reset(com.solnelor.yiheuser.utils.scancode.PayListActivity target) {
    target.mTitle = null;
    target.mOrderList = null;
  }
}
