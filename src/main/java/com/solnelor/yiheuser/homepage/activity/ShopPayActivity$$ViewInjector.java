/*
 * Binds ShopPayActivity's views from its layout onto the activity's fields and sends clicks on the
 * return, use-points and pay views to the activity's single onClick(View), which tells them apart
 * by view id. inject must run after the layout is set and before any field is read. reset nulls
 * each of the nine fields.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class ShopPayActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ShopPayActivity target, Object source) {
        View view;
        // findRequiredView looks the id up in source; the quoted text names the field and method
        // only for the error it raises when the view is absent.
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Each listener passes the clicked view itself to onClick, so the activity branches on
        // view.getId().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_pay_price, "field 'mPayPrice'");
        target.mPayPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_pay_score_text, "field 'mPayScoreText'");
        target.mPayScoreText = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_pay_score, "field 'mPayScore'");
        target.mPayScore = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_use_score, "field 'mUseScore' and method 'onClick'");
        target.mUseScore = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_reality_pay, "field 'mRealityPay'");
        target.mRealityPay = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_return_score, "field 'mReturnScore'");
        target.mReturnScore = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_pay, "field 'mPay' and method 'onClick'");
        target.mPay = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; listeners already set on the views stay attached.
     */
    public static void reset(ShopPayActivity target) {
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mPayPrice = null;
        target.mPayScoreText = null;
        target.mPayScore = null;
        target.mUseScore = null;
        target.mRealityPay = null;
        target.mReturnScore = null;
        target.mPay = null;
    }
}
