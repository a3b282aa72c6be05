/*
 * Binds the payment result screen's eight text views to PayDetailSuActivity fields and routes
 * clicks on the title's return view to the activity's onClick, which finishes the activity. Each
 * lookup fails with the quoted description if the view is missing. reset nulls the eight fields
 * but leaves the click listener in place.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class PayDetailSuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.utils.scancode.PayDetailSuActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tv_actual_price'");
    target.tv_actual_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_user, "field 'tv_not_user'");
    target.tv_not_user = (TextView) view;
    // The tv_name id feeds the field named tv_not_name, matching the @InjectView on that field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_not_name'");
    target.tv_not_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tv_pay_method'");
    target.tv_pay_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
    // A view holds only one click listener, so this one and the listener onCreate sets on the same
    // view replace each other. Both end in finish().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.solnelor.yiheuser.utils.scancode.PayDetailSuActivity target) {
    target.mTitle = null;
    target.tv_actual_price = null;
    target.tv_total_price = null;
    target.tv_time = null;
    target.tv_user = null;
    target.tv_not_user = null;
    target.tv_not_name = null;
    target.tv_pay_method = null;
  }
}
