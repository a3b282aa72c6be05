/*
 * Binds MyCollectActivity's six views by id and routes taps on the return arrow to
 * target.onClick(). That method takes no argument, so the clicked view is dropped. reset nulls the
 * same six fields that inject set.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;

public class MyCollectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCollectActivity target, Object source) {
    View view;
    // A missing m_title_return id fails binding here, before any of the later views are looked up.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_gridview, "field 'mGridview'");
    target.mGridview = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    // mParentView is the ScrollView that the activity later hands to its view-state helper for
    // switching between data, empty and error states.
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  public static void reset(MyCollectActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mGridview = null;
    target.mRefresh = null;
    target.mParentView = null;
  }
}
