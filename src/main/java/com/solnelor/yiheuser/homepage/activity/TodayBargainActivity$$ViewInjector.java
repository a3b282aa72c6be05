/*
 * Binds the four view fields of TodayBargainActivity to views found in a source object, and clears
 * them again. inject must run before the activity uses those fields, and reset sets them all back
 * to null. The return button's click listener passes each click to the activity's onClick.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class TodayBargainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodayBargainActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every binding
    // here expects its view in the layout.
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The listener holds the target and forwards the clicked view, so onClick can check which id
    // was pressed.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (FamiliarRecyclerView) view;
  }

  public static void reset(TodayBargainActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mRefresh = null;
    target.mRecyclerview = null;
  }
}
