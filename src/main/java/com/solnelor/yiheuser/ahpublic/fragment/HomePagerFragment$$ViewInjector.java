/*
 * Binds HomePagerFragment's widget fields to views in a layout through ButterKnife's Finder, and
 * undoes that binding. inject looks up each widget by resource id in source, casts it to the
 * field's declared type and stores it on target. For the seven clickable widgets it also attaches
 * a listener that hands the clicked view to target.onClick. reset nulls all eighteen fields again,
 * so the fragment can only use its widgets between inject and reset.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.WrapContentHeightViewPager;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class HomePagerFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, and
   * each cast fails when the layout uses a different widget class, so the layout, the ids and
   * these field types must change together. One local view is reused for every lookup, which is
   * why each listener is set right after its own lookup and before the next assignment.
   */
  public static void inject(ButterKnife.Finder finder, final HomePagerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_address, "field 'mAddress' and method 'onClick'");
    target.mAddress = (TextView) view;
    // The anonymous listener captures the final target and passes the clicked view through
    // unchanged; HomePagerFragment.onClick then switches on its id to pick the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_address_icon, "field 'mAddressIcon'");
    target.mAddressIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_saoma, "field 'mSaoma' and method 'onClick'");
    target.mSaoma = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek' and method 'onClick'");
    target.mSeek = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon' and method 'onClick'");
    target.mSeekIcon = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_other_xianshigou, "field 'mOtherXianshigou'");
    target.mOtherXianshigou = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_other_jingxiuan, "field 'mOtherJingxuan'");
    target.mOtherJingxuan = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_other_jinritejia, "field 'mOtherJinritejia'");
    target.mOtherJinritejia = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_home_list, "field 'mHomeList'");
    target.mHomeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.mine_tkd_num, "field 'mineTkdNum'");
    target.mineTkdNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    target.mViewpager = (WrapContentHeightViewPager) view;
    // m_map_fault is bound and clickable even when hidden; initView and onResume switch its
    // visibility later from the stored user id.
    view = finder.findRequiredView(source, R.id.m_map_fault, "field 'm_map_fault' and method 'onClick'");
    target.m_map_fault = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_autoLayout, "field 'm_autoLayout'");
    target.m_autoLayout = (AutoFrameLayout) view;
    view = finder.findRequiredView(source, R.id.m_agent_join, "field 'm_agent_join' and method 'onClick'");
    target.m_agent_join = (LinearLayout) view;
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
   * Clears every field that inject set, including those that also got listeners; the listeners
   * stay on the widgets themselves. The fragment reaches this through ButterKnife.reset in
   * onDestroyView, so no widget is held after its view is destroyed.
   */
  public static void reset(HomePagerFragment target) {
    target.mAddress = null;
    target.mAddressIcon = null;
    target.mMessage = null;
    target.mSaoma = null;
    target.mSeek = null;
    target.mSeekIcon = null;
    target.mBanner = null;
    target.mViewGroup = null;
    target.mOtherXianshigou = null;
    target.mOtherJingxuan = null;
    target.mOtherJinritejia = null;
    target.mHomeList = null;
    target.mineTkdNum = null;
    target.mRefresh = null;
    target.mViewpager = null;
    target.m_map_fault = null;
    target.m_autoLayout = null;
    target.m_agent_join = null;
  }
}
