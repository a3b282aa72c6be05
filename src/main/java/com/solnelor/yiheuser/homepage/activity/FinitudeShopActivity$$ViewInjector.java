/*
 * Binds FinitudeShopActivity's four view fields to views found by id in source, and wires the
 * return button's click to the activity's onClick. reset clears those fields again. Each lookup
 * uses findRequiredView, so a missing id fails at bind time with the quoted field text, and each
 * cast fails if the layout's view type differs.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class FinitudeShopActivity$$ViewInjector {
  /**
   * target is final so the anonymous listener below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final FinitudeShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (FamiliarRecyclerView) view;
  }

  public static void reset(FinitudeShopActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mRefresh = null;
    target.mRecyclerview = null;
  }
}
