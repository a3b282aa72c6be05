/*
 * Binds the views of FaultActivity1's layout to its fields and routes their clicks, then clears
 * those fields again. inject resolves eleven views by id within the given source, casts each to
 * its field's type and stores it on the target. Four of them (the return icon, the scanning row,
 * the description box and the submit button) get a click listener that calls target.onViewClicked.
 * reset nulls the same eleven fields, so it should only run once the views are no longer used. The
 * bitmap field is not bound here.
 */
package com.solnelor.yiheuser.map.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.view.AtMostGridView;
import com.solnelor.yiheuser.view.HorizontalListView;

public class FaultActivity1$$ViewInjector {
    /**
     * The finder and source decide where the ids are looked up. Each lookup must succeed before
     * the next one runs, so a single missing id stops the binding and leaves the later fields
     * unset.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.map.activity.FaultActivity1 target, Object source) {
        View view;
        // The description string names the field and method that need this view, for ButterKnife
        // to use in its error when the id is absent. The cast on the next line fails if the view
        // is not of that type.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = (ImageView) view;
        // Each listener forwards the clicked view unchanged, so onViewClicked tells the four
        // sources apart by the view's id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_fault_address, "field 'mFaultAddress'");
        target.mFaultAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_car_code, "field 'carCodeTextview'");
        target.carCodeTextview = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_fault_scanning, "field 'mFaultScanning' and method 'onViewClicked'");
        target.mFaultScanning = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_fault_describe, "field 'descEditText' and method 'onViewClicked'");
        target.descEditText = (EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_list_image, "field 'mListView'");
        target.mListView = (HorizontalListView) view;
        view = finder.findRequiredView(source, R.id.m_fault_button, "field 'mFaultButton' and method 'onViewClicked'");
        target.mFaultButton = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gv_cause, "field 'causeGridView'");
        target.causeGridView = (AtMostGridView) view;
        view = finder.findRequiredView(source, R.id.m_fault_tt, "field 'mFaultTt'");
        target.mFaultTt = (LinearLayout) view;
    }

    /**
     * Nulls exactly the fields that inject set, which drops the activity's references to its
     * views. Listeners already attached to the views are left in place.
     */
    public static void reset(com.solnelor.yiheuser.map.activity.FaultActivity1 target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mFaultAddress = null;
        target.carCodeTextview = null;
        target.mFaultScanning = null;
        target.descEditText = null;
        target.mListView = null;
        target.mFaultButton = null;
        target.causeGridView = null;
        target.mFaultTt = null;
    }
}
