/*
 * Generated ButterKnife binder for SelectTwoActivity that looks up four views by id in the given
 * source and stores them in the activity's fields. The title view also gets a click listener that
 * forwards to the activity's onClick. reset clears the same four fields.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class SelectTwoActivity$$ViewInjector {
  /**
   * Each findRequiredView call is passed a description naming the field (and method), which
   * ButterKnife uses when reporting a view it cannot find.
   */
  public static void inject(ButterKnife.Finder finder, final SelectTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle' and method 'onClick'");
    target.mTitleTitle = (TextView) view;
    // Only the title view is wired to target.onClick, matching the single id listed in the
    // activity's @OnClick annotation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn'");
    target.mTitleReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (FamiliarRecyclerView) view;
  }

  /**
   * Drops the activity's references to the bound views so they are no longer held.
   */
  public static void reset(SelectTwoActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mRefresh = null;
    target.mRecyclerview = null;
  }
}
