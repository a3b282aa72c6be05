/*
 * Binds the six views of an ExchangeActivity to its fields and clears them on reset. The return
 * icon's click is routed to the target's no-argument onClick, which finishes the activity. The
 * list view and the refresh layout stored here are the ones the activity uses for paging.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class ExchangeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.ExchangeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped here because the target's onClick takes no parameter.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_exchange_list, "field 'mExchangeList'");
    // The recycler view shows the exchange rows, and the BGARefreshLayout stored next drives
    // pull-to-refresh and load-more for it.
    target.mExchangeList = (FamiliarRecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) view;
  }

  /**
   * reset nulls the six fields that inject set on this target.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.ExchangeActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mExchangeList = null;
    target.mBgfresh = null;
    target.mLlContent = null;
  }
}
