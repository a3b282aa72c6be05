/*
 * Binds CartActivity's view fields to the views with the matching ids in the source, and routes
 * clicks on the return arrow, delete text, settle button and stroll button to the activity's
 * single onClick. inject must run after the layout has been set on the source and before any field
 * is used; reset undoes the field binding.
 */
package com.solnelor.yiheuser.cart.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class CartActivity$$ViewInjector {
    /**
     * Each findRequiredView looks a view up by id in source; the description string names the
     * field and method for the error ButterKnife raises when the id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final CartActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Each clickable view gets its own anonymous listener that only forwards to
        // target.onClick, which then tells the views apart by id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        // Views bound without a method get no click listener.
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.shop_cart_list, "field 'shopCartList'");
        target.shopCartList = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll'");
        target.ivSelectAll = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.all, "field 'all'");
        target.all = (TextView) view;
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCountMoney, "field 'tvCountMoney'");
        target.tvCountMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
        // The field is declared as a TextView, so the cast only has to match that type.
        target.btnSettle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rlBottomBar, "field 'rlBottomBar'");
        target.rlBottomBar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.m_stroll, "field 'mStroll' and method 'onClick'");
        target.mStroll = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onClick(p0);
                    }
                });
        // Last binding; the empty-cart layout shown when the server returns no shops.
        view = finder.findRequiredView(source, R.id.m_kong_as, "field 'mKongAs'");
        target.mKongAs = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject set; the listeners already attached to the views are not
     * removed.
     */
    public static void reset(CartActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.shopCartList = null;
        target.ivSelectAll = null;
        target.all = null;
        target.total = null;
        target.tvCountMoney = null;
        target.btnSettle = null;
        target.rlBottomBar = null;
        target.mStroll = null;
        target.mKongAs = null;
    }
}
