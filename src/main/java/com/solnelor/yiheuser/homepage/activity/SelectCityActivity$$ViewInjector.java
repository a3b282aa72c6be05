/*
 * Binds the views of SelectCityActivity: inject looks up each required view by id in the given
 * source, casts it to the type of its field and stores it on the target, and reset sets those same
 * fields back to null. inject has to run before the activity reads any bound field.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.MyLetterListView;

public class SelectCityActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.homepage.activity.SelectCityActivity target, Object source) {
        View view;
        // The quoted description is passed to findRequiredView so a missing view can be reported
        // by its field name.
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Only the return button gets a listener, and it forwards the clicked view to the
        // activity's own onClick.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_city_list, "field 'mCityList'");
        target.mCityList = (ListView) view;
        view = finder.findRequiredView(source, R.id.m_letter, "field 'mLetter'");
        target.mLetter = (MyLetterListView) view;
        view = finder.findRequiredView(source, R.id.m_current_city, "field 'mCurrentCity'");
        target.mCurrentCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_hint, "field 'mHint'");
        target.mHint = (TextView) view;
    }

    /**
     * Clears the six fields that inject assigns.
     */
    public static void reset(com.solnelor.yiheuser.homepage.activity.SelectCityActivity target) {
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mCityList = null;
        target.mLetter = null;
        target.mCurrentCity = null;
        target.mHint = null;
    }
}
