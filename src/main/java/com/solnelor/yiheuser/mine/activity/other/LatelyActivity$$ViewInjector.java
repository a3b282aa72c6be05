/*
 * Binds LatelyActivity's six views. inject finds each required id in source, casts the view to the
 * field type and stores it. Only the return arrow gets a click listener, and it calls the
 * no-argument target.onClick(). reset sets every bound field back to null.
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

public class LatelyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LatelyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because the target's handler takes no arguments.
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
    // The refresh layout and scroll view are bound here because the activity wires paging and its
    // empty/error views onto them in initView.
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  public static void reset(LatelyActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mGridview = null;
    target.mRefresh = null;
    target.mParentView = null;
  }
}
