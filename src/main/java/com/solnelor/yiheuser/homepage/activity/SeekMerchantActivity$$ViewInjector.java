/*
 * Binds the views of SeekMerchantActivity: inject looks up six required views by id in source
 * through the ButterKnife Finder, casts each into the matching field of target, and attaches click
 * listeners to the return and cancel views that pass the clicked view on to target.onClick. reset
 * sets all six fields back to null so that the activity stops holding the views.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.view.tagviewpager.PagerSlidingTabStrip;

public class SeekMerchantActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SeekMerchantActivity target, Object source) {
        View view;
        // findRequiredView fails with the given description text when the id is absent from
        // source, so a layout without any one of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Both clickable views share one target method, which tells them apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
        target.mSeek = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
        target.mSeekIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
        target.mCancle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_fragment_tag, "field 'mFragmentTag'");
        target.mFragmentTag = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.m_viewpage, "field 'mViewpage'");
        target.mViewpage = (ViewPager) view;
    }

    /**
     * Must follow inject, and it undoes only the field assignments: the click listeners stay on
     * the views.
     */
    public static void reset(SeekMerchantActivity target) {
        target.mTitleReturn = null;
        target.mSeek = null;
        target.mSeekIcon = null;
        target.mCancle = null;
        target.mFragmentTag = null;
        target.mViewpage = null;
    }
}
