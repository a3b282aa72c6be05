/*
 * Binds the shop row's check box and title to a MyShopAdapter.GroupHolder by id, failing with an
 * error that names the field when an id is missing, and clears both in reset.
 */
package com.solnelor.yiheuser.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyShopAdapter$GroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyShopAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot1, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'mTitleView'");
    target.mTitleView = (TextView) view;
  }

  /**
   * Drops the holder's two view references.
   */
  public static void reset(MyShopAdapter.GroupHolder target) {
    target.mCheckBox = null;
    target.mTitleView = null;
  }
}
