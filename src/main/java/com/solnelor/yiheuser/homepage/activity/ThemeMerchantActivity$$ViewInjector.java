/*
 * Binds ThemeMerchantActivity's title, list and refresh layout to its fields and sends back-button
 * clicks to its onClick. reset afterwards clears the three fields.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class ThemeMerchantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.homepage.activity.ThemeMerchantActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    // The view with id m_list_view is stored in the field named mList.
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mList'");
    target.mList = (FamiliarRecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    // The back button has no field, so its view is looked up only to attach the listener, and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.solnelor.yiheuser.homepage.activity.ThemeMerchantActivity target) {
    target.mTitleTitle = null;
    target.mList = null;
    target.mRefresh = null;
  }
}
