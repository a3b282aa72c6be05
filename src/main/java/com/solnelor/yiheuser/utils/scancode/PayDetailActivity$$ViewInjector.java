/*
 * Binds the detail screen's twelve views to the activity's fields and later clears them. inject
 * looks up each id in the source through the ButterKnife finder, which fails with the quoted field
 * description if a required view is missing, and then casts the view to the field's type. reset
 * sets the same fields back to null so the activity no longer refers to them. The ids and casts
 * must stay in step with the @InjectView annotations on PayDetailActivity, and the fields must
 * stay non-private for these direct assignments to compile.
 */
package com.solnelor.yiheuser.utils.scancode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.CircleImageView;

public class PayDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.utils.scancode.PayDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imageView'");
    // The img_head view must be a CircleImageView in the layout, or this cast throws
    // ClassCastException.
    target.imageView = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'mTvShopName'");
    target.mTvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOderNumber'");
    target.mTvOderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'mTvPayOrder'");
    target.mTvPayOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
    target.mTvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'mTvPayMethod'");
    target.mTvPayMethod = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
    target.mTvUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_user, "field 'mTvNotUser'");
    target.mTvNotUser = (TextView) view;
  }

  public static void reset(com.solnelor.yiheuser.utils.scancode.PayDetailActivity target) {
    target.mTitle = null;
    target.imageView = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvShopName = null;
    target.mTvTotalPrice = null;
    target.mTvOderNumber = null;
    target.mTvPayOrder = null;
    target.mTvPayTime = null;
    target.mTvPayMethod = null;
    target.mTvUser = null;
    target.mTvNotUser = null;
  }
}
