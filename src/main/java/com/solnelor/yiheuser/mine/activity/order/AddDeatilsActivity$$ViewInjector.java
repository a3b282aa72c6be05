/*
 * Binds the address-edit activity's layout views to its fields and wires its click handlers.
 * inject looks up each view by id in source, casts it to the field's widget type and stores it on
 * the target. Three of the views (return arrow, province row and the title-bar right text) get
 * listeners that forward to the activity's single onClick. reset undoes the field binding by
 * nulling the same ten fields.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class AddDeatilsActivity$$ViewInjector {



    /**
     * Views are looked up one id at a time; findRequiredView fails at the first id absent from
     * source, and the quoted text names the field or method to report in that failure.
     */
    public static void inject(final ButterKnife.Finder finder, final AddDeatilsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (android.widget.ImageView) view;
        // Every listener created here calls the same target.onClick, which tells the three wired
        // views apart by id; the other seven bound views get no listener.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(android.view.View v) {
                        target.onClick(v);
                    }

                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
        target.mName = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.m_area, "field 'mArea'");
        target.mArea = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_adress_details, "field 'mAdressDetails'");
        target.mAdressDetails = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mPhone = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.m_area_code, "field 'mAreaCode'");
        target.mAreaCode = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.m_province, "field 'mProvince' and method 'onClick'");
        target.mProvince = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(android.view.View v) {
                        target.onClick(v);
                    }

                });
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(android.view.View v) {
                        target.onClick(v);
                    }

                });
        view = finder.findRequiredView(source, R.id.m_item_default, "field 'mItemDefault'");
        target.mItemDefault = (android.widget.CheckBox) view;
    }

    /**
     * Clears each field that inject set, so the activity stops holding its views; the click
     * listeners already attached to those views are not removed.
     */
    public static void reset(AddDeatilsActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mName = null;
        target.mArea = null;
        target.mAdressDetails = null;
        target.mPhone = null;
        target.mAreaCode = null;
        target.mProvince = null;
        target.mRight = null;
        target.mItemDefault = null;

    }
}
