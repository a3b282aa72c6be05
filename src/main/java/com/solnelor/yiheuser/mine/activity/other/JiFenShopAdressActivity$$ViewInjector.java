/*
 * Binds the address screen's views to its activity fields. inject looks up nine views by id on the
 * source, casts each into the matching field, and sends clicks on three of them to the activity's
 * onClick. reset sets the same nine fields back to null. inject must run after the activity's
 * layout is in place, because every lookup is required.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class JiFenShopAdressActivity$$ViewInjector {
  /**
   * Each cast must match the widget type in the layout, or a ClassCastException is thrown. The
   * description string names the field and method, so a missing view can be reported.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.other.JiFenShopAdressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The return button, the right-hand text and the province text all forward to one
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_province, "field 'mProvince' and method 'onClick'");
    target.mProvince = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_area, "field 'mArea'");
    target.mArea = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_adress_details, "field 'mAdressDetails'");
    target.mAdressDetails = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_area_code, "field 'mAreaCode'");
    target.mAreaCode = (EditText) view;
  }
  /**
   * Drops the references to the views so the activity no longer holds them. The listeners set in
   * inject are not removed.
   */
  public static void reset(com.solnelor.yiheuser.mine.activity.other.JiFenShopAdressActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mName = null;
    target.mProvince = null;
    target.mArea = null;
    target.mAdressDetails = null;
    target.mPhone = null;
    target.mAreaCode = null;
  }
}
