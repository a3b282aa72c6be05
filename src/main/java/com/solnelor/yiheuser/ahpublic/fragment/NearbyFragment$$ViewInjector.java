/*
 * Binds the views of a NearbyFragment layout to its fields and click handler, and later clears
 * those fields. inject looks up each id in source through the finder, casts the result to the
 * field's type and stores it. Five of the views also get a listener that forwards the click to
 * target.onClick, which tells them apart by view id, and one of those five has no field. reset
 * nulls the fields once the view is gone but leaves the listeners on the views.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class NearbyFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. ButterKnife's
   * findRequiredView throws, naming the quoted field or method, when an id is missing from source,
   * so every id here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.ahpublic.fragment.NearbyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn'");
    target.mTitleReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_name_text, "field 'mNameText'");
    target.mNameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_merchant_one_classify, "field 'mMerchantOneClassify' and method 'onClick'");
    target.mMerchantOneClassify = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(

            android.view.View p0
          ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_relocation, "field 'mRelocation' and method 'onClick'");
    target.mRelocation = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
    view = finder.findRequiredView(source, R.id.m_relocation_name, "field 'mRelocationName' and method 'onClick'");
    target.mRelocationName = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(

            android.view.View p0
          ) {
          target.onClick(p0);
        }
      });
    // This view is bound only for its click; NearbyFragment keeps no field for it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_location_click, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(

            android.view.View p0
          ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Nulls the same eleven fields that inject sets; a field newly bound in inject needs a matching
   * line here.
   */
  public static void reset(com.solnelor.yiheuser.ahpublic.fragment.NearbyFragment target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mNameText = null;
    target.mMerchantOneClassify = null;
    target.mPopupParent = null;
    target.mOrderType = null;
    target.mRelocation = null;
    target.mMerchantList = null;
    target.mRefresh = null;
    target.mParentView = null;
    target.mRelocationName = null;
  }
}
