/*
 * Binds the deposit-refund screen's views to MyRetreatActivity fields and sends clicks on the back
 * image and the submit button to its onViewClicked method. reset later nulls the same seven
 * fields. inject looks every view up with findRequiredView, so the layout must contain each id
 * before it runs.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyRetreatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyRetreatActivity target, Object source) {
    View view;
    // Both click listeners pass the clicked View through, so onViewClicked can tell the back image
    // from the submit button by id.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_retreat_price, "field 'mRetreatPrice'");
    target.mRetreatPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_retreat_type, "field 'mRetreatType'");
    target.mRetreatType = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_retreat_number, "field 'mRetreatNumber'");
    target.mRetreatNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_junction_button, "field 'mJunctionButton' and method 'onViewClicked'");
    target.mJunctionButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field that inject assigned, so the activity keeps no view references after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  public static void reset(MyRetreatActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRetreatPrice = null;
    target.mRetreatType = null;
    target.mRetreatNumber = null;
    target.mJunctionButton = null;
  }
}
