/*
 * Binds the credit-score screen's title-bar views and its list to MyCreditActiivty fields, and
 * sends back-arrow clicks to onViewClicked. reset clears the same four fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyCreditActiivty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.account.MyCreditActiivty target, Object source) {
    View view;
    // The description string names the field and method that findRequiredView reports when this id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_credit_listview, "field 'mCreditListview'");
    target.mCreditListview = (ListView) view;
  }

  /**
   * Nulls all four view references; the click listener attached in inject stays on the view
   * itself.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.account.MyCreditActiivty target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mCreditListview = null;
  }
}
