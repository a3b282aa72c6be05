/*
 * Binds ThemeMerchandiseActivity's views from a layout source to its fields and wires its back
 * button, then clears those fields again on reset. inject does one lookup per field and casts each
 * found view to that field's type. reset is meant to follow inject and nulls the same five fields.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;

public class ThemeMerchandiseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.homepage.activity.ThemeMerchandiseActivity target, Object source) {
    View view;
    // findRequiredView uses the description string in its error when the id is missing, so each
    // lookup fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The back button both fills mTitleReturn and sends its clicks to target.onClick(), which
    // ignores the clicked view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the view.
   */
  public static void reset(com.solnelor.yiheuser.homepage.activity.ThemeMerchandiseActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mGrid = null;
    target.mRefresh = null;
    target.mParentView = null;
  }
}
