/*
 * Binds the seven views of MyRechargeActivity's layout to its fields. Clicks on the back arrow,
 * the confirm button and the next button all go to the single onClick(View), which tells them
 * apart by view id. inject must run once the layout is set, and reset nulls every field that
 * inject assigned.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyRechargeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyRechargeActivity target, Object source) {
        View view;
        // Each findRequiredView stops injection with its description string if that id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(

                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        // The clicked view is forwarded as is, so onClick can switch on its id.
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_edt, "field 'mJifenEdt'");
        target.mJifenEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_queding_btn, "field 'mQuedingBtn' and method 'onClick'");
        target.mQuedingBtn = (Button) view;
        view.setOnClickListener(

                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.m_jifen_num, "field 'mJifenNum'");
        target.mJifenNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_gone, "field 'mJifenGone'");
        target.mJifenGone = (LinearLayout) view;
        // The next button is bound here, but the activity keeps it disabled until a points lookup
        // succeeds for a non-empty, non-"0" amount.
        view = finder.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClick'");
        target.mNext = (Button) view;
        view.setOnClickListener(

                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the activity's references are cleared; the three click listeners stay attached to their
     * views.
     */
    public static void reset(MyRechargeActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mJifenEdt = null;
        target.mQuedingBtn = null;
        target.mJifenNum = null;
        target.mJifenGone = null;
        target.mNext = null;
    }
}
