package com.solnelor.yiheuser.homepage.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MerchantFragment$$ViewInjector {

  /**
   * Injects the views from the {@code source} object into their respective fields of {@code target}.
   *
   * @param finder to use for view lookups.
   * @param target class with view fields to inject.
   * @param source on which view lookups are delegates.
   */
  public static void inject(ButterKnife.Finder finder, MerchantFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_merchant_list, "field 'mMerchantList'");
    target.mMerchantList = (ListView) view;
  }

  /**
   * Resets fields annotated within {@code target}.
   *
   * @param target to reset.
   */
  public static void reset(MerchantFragment target) {
    target.mMerchantList = null;
  }
}
