/*
 * Wires GoodsFragment's seven view fields to their ids in source. Each lookup goes through
 * findRequiredView, whose description string names the field (and method) in its error if the view
 * is missing, and the casts assume the layout uses the matching widget types. reset nulls every
 * field again.
 */
package com.solnelor.yiheuser.homepage.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_collect_icon, "field 'mCollectIcon'");
    target.mCollectIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_collect_text, "field 'mCollectText' and method 'onClick'");
    target.mCollectText = (TextView) view;
    // Both m_collect_text and m_content forward clicks to the single target.onClick, which tells
    // them apart by the clicked view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_content, "field 'mContent' and method 'onClick'");
    target.mContent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  public static void reset(GoodsFragment target) {
    target.mBanner = null;
    target.mViewGroup = null;
    target.mName = null;
    target.mPrice = null;
    target.mCollectIcon = null;
    target.mCollectText = null;
    target.mContent = null;
  }
}
