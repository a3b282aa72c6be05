/*
 * Binds the views of a MyResultActivity_1 screen to its fields and sends clicks on three of them
 * to the activity's single onViewClicked handler. inject looks up each id through the ButterKnife
 * finder in the given source, casts the view to the field's widget type and stores it on the
 * target. reset nulls the same six fields.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyResultActivity_1$$ViewInjector {
    /**
     * Every lookup is required: findRequiredView fails, quoting the field description, if the id
     * is absent from source. A layout that drops or renames one of these ids therefore breaks here
     * at bind time, not later as a null field. Each cast must match the widget type the layout
     * declares for that id.
     */
    public static void inject(ButterKnife.Finder finder, final MyResultActivity_1 target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.m_result_ok, "field 'mResultOk' and method 'onViewClicked'");
        target.mResultOk = (TextView) view;
        // All three listeners pass the clicked view itself through, so onViewClicked has to tell
        // them apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_result_price, "field 'mResultPrice'");
        target.mResultPrice = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.m_result_name, "field 'mResultName'");
        target.mResultName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.m_result_shiming, "field 'mResultShiming' and method 'onViewClicked'");
        target.mResultShiming = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_result_fh, "field 'mResultFh' and method 'onViewClicked'");
        target.mResultFh = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears exactly the fields that inject set. After this the activity must not use them until
     * inject runs again.
     */
    public static void reset(MyResultActivity_1 target) {
        target.mTvTitle = null;
        target.mResultOk = null;
        target.mResultPrice = null;
        target.mResultName = null;
        target.mResultShiming = null;
        target.mResultFh = null;
    }
}
