/*
 * Looks up each view the points shop screen needs by its resource id, casts it to the declared
 * widget type and stores it in the matching JifenShopActivity field; inject fills them and reset
 * clears them back to null. The return arrow, the points panel, the exchange panel and the rules
 * panel also get click listeners that all forward to the single target.onClick(View), which then
 * dispatches on the view id.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;

public class JifenShopActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView with a description naming the field and method, so a layout
   * lacking any of these ids makes the whole injection fail with that description instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final JifenShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    // The cast relies on the layout declaring this id as an ImageView; any other widget type
    // throws ClassCastException here.
    target.mTitleReturn = (ImageView) view;
    // The listener captures the final target and passes the clicked view p0 through, so the
    // activity's switch on view.getId() decides the action.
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
    view = finder.findRequiredView(source, R.id.m_jifen_icon, "field 'mJifenIcon'");
    target.mJifenIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifenNum'");
    target.jifenNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jifen, "field 'mJifen' and method 'onClick'");
    target.mJifen = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jifen_icon1, "field 'mJifenIcon1'");
    target.mJifenIcon1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_duihuan, "field 'mDuihuan' and method 'onClick'");
    target.mDuihuan = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jifen_icon2, "field 'mJifenIcon2'");
    target.mJifenIcon2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guize, "field 'guize' and method 'onClick'");
    target.guize = (RelativeLayout) view;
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
    // Only the reference is stored here; the activity sets this layout's header view and delegate
    // itself after injection.
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ImageView) view;
  }

  public static void reset(JifenShopActivity target) {
    // Clears the same thirteen fields inject filled; the click listeners already attached to the
    // views are not removed here.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mJifenIcon = null;
    target.jifenNum = null;
    target.mJifen = null;
    target.mJifenIcon1 = null;
    target.mDuihuan = null;
    target.mJifenIcon2 = null;
    target.guize = null;
    target.mRefresh = null;
    target.mParentView = null;
    target.mGrid = null;
    target.mBanner = null;
  }
}
