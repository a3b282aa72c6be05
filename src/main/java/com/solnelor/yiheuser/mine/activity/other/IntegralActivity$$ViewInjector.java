/*
 * Binds IntegralActivity's ten views by resource id, including the MyListView list and the
 * BGARefreshLayout. Clicks on the back icon and on the rule text both go to the activity's
 * one-argument onClick, which tells them apart by view id. reset nulls the same ten fields in the
 * same order.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class IntegralActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.IntegralActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Passing p0 through lets the shared handler switch on the clicked view's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_sheng, "field 'm_jifen_sheng'");
    target.m_jifen_sheng = (TextView) view;
    // The listener is attached even though the activity hides this text for type 2; a view set to
    // GONE receives no taps, so the listener stays registered but idle.
    view = finder.findRequiredView(source, R.id.m_jifen_rule, "field 'm_jifen_rule' and method 'onClick'");
    target.m_jifen_rule = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lottery_detail, "field 'tv_lottery_detail'");
    target.tv_lottery_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_details, "field 'mJifenDetails'");
    // The cast requires m_jifen_details in the layout to be a MyListView and m_bgfresh below to be
    // a BGARefreshLayout; any other view type fails here with a ClassCastException.
    target.mJifenDetails = (com.solnelor.yiheuser.utils.tools.MyListView) view;
    view = finder.findRequiredView(source, R.id.m_jifen_num, "field 'mJifenNum'");
    target.mJifenNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zong_lin, "field 'mZongLin'");
    target.mZongLin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  public static void reset(com.solnelor.yiheuser.mine.activity.other.IntegralActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.m_jifen_sheng = null;
    target.m_jifen_rule = null;
    target.tv_lottery_detail = null;
    target.mJifenDetails = null;
    target.mJifenNum = null;
    target.mZongLin = null;
    target.mBgfresh = null;
    target.mParentView = null;
  }
}
