/*
 * Binds the trip-list screen's six views to MyTripActivity fields, including the list, the refresh
 * layout and the scroll view. Only the back image gets a click listener, and it calls the
 * no-argument onViewClicked. reset nulls all six fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.tools.InnerListView;

public class MyTripActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyTripActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // No View is passed, matching the parameterless onViewClicked.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // The cast requires the layout element with this id to be an InnerListView, or it throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.m_my_trip, "field 'mMyTrip'");
    target.mMyTrip = (InnerListView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    // The scroll view is what VaryViewHelper later swaps between the data, empty, error and
    // loading states.
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  public static void reset(MyTripActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mMyTrip = null;
    target.mRefresh = null;
    target.mParentView = null;
  }
}
