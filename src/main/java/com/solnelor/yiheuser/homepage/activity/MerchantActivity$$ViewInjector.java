/*
 * Binds MerchantActivity's title text, return button and merchant list to views found by id in
 * source, and forwards the return button's clicks to the activity's onClick. reset sets the three
 * fields back to null. A missing id fails in findRequiredView with the quoted field text, and a
 * view of another type fails the cast.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MerchantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.m_merchant_list, "field 'mMerchantList'");
    target.mMerchantList = (ListView) view;
  }

  public static void reset(MerchantActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mMerchantList = null;
  }
}
