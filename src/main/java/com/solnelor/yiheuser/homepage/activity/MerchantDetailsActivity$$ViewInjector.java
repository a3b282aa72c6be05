/*
 * Binds the views of MerchantDetailsActivity's layout to its fields and sends clicks on seven of
 * them to the activity's single onClick(View). inject looks up each view through the ButterKnife
 * Finder by resource id. It casts the view to the field's type and stores it on the target. reset
 * clears the same thirteen fields back to null.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MerchantDetailsActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes the quoted description, which ButterKnife puts in its
     * error when the id is absent from source. A missing view therefore fails here rather than
     * later as a null field. The cast that follows must match the view class in the layout, or a
     * ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final MerchantDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_list_view, "field 'mList'");
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.m_all_shop, "field 'mAllShop' and method 'onClick'");
        target.mAllShop = (TextView) view;
        // The listener passes on the clicked view itself, so the activity's onClick tells the
        // buttons apart by view.getId(). Every listener in this method does the same.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shop_name_list, "field 'mShopNameList'");
        target.mShopNameList = (ListView) view;
        view = finder.findRequiredView(source, R.id.m_drawer, "field 'mDrawer'");
        target.mDrawer = (DrawerLayout) view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_right_click, "field 'mRightClick' and method 'onClick'");
        target.mRightClick = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_classify_click, "field 'mClassifyClick' and method 'onClick'");
        target.mClassifyClick = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_server_click, "field 'mServerClick' and method 'onClick'");
        target.mServerClick = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_shopcart_click, "field 'mShopcartClick' and method 'onClick'");
        target.mShopcartClick = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // mNullImage3 and mNullRl get no click listener; they are only bound as fields.
        view = finder.findRequiredView(source, R.id.m_null_image3, "field 'mNullImage3'");
        target.mNullImage3 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_tel_click, "field 'mTelClick' and method 'onClick'");
        target.mTelClick = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.m_null_rl, "field 'mNullRl'");
        target.mNullRl = (LinearLayout) view;
    }

    /**
     * Sets every field bound by inject back to null so the activity no longer holds the views.
     * Listeners already set on the views are not removed here.
     */
    public static void reset(MerchantDetailsActivity target) {
        target.mList = null;
        target.mAllShop = null;
        target.mShopNameList = null;
        target.mDrawer = null;
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mRightClick = null;
        target.mClassifyClick = null;
        target.mServerClick = null;
        target.mShopcartClick = null;
        target.mNullImage3 = null;
        target.mTelClick = null;
        target.mNullRl = null;
    }
}
