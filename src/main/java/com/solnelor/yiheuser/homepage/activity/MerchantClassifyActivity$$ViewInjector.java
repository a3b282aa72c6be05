/*
 * Binds views from the activity_merchant_classify layout (source) into the fields of a
 * MerchantClassifyActivity and sends clicks from five of them to the activity's single
 * onClick(View), which switches on view id. inject must run before any of those fields are read,
 * and reset clears the same eleven fields that inject assigned, leaving the click listeners on the
 * views.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class MerchantClassifyActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks the id up in source; the string only describes the binding
   * for the failure message when the view is absent. The cast that follows must match the widget
   * type in the layout, or a ClassCastException stops injection partway and leaves the later
   * fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final MerchantClassifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // All five listeners pass on the clicked View itself, so target.onClick can tell the sources
    // apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_name_text, "field 'mNameText'");
    target.mNameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_merchant_one_classify, "field 'mMerchantOneClassify' and method 'onClick'");
    target.mMerchantOneClassify = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_popup_parent, "field 'mPopupParent'");
    target.mPopupParent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_order_type, "field 'mOrderType' and method 'onClick'");
    target.mOrderType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_merhcant_list, "field 'mMerchantList'");
    target.mMerchantList = (FamiliarRecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_relocation, "field 'mRelocation' and method 'onClick'");
    target.mRelocation = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_relocation_name, "field 'mRelocationName'");
    target.mRelocationName = (TextView) view;
    // m_location_click is bound only for its click and no field receives it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.m_location_click, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the bound views; the views themselves and their click
   * listeners are left as they are.
   */
  public static void reset(MerchantClassifyActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mNameText = null;
    target.mMerchantOneClassify = null;
    target.mPopupParent = null;
    target.mOrderType = null;
    target.mMerchantList = null;
    target.mRefresh = null;
    target.mParentView = null;
    target.mRelocation = null;
    target.mRelocationName = null;
  }
}
