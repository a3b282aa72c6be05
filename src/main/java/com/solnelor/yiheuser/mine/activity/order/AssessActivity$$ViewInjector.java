/*
 * Binds the views of AssessActivity's layout to its fields and routes taps on the back arrow, the
 * three photo tiles and the submit button to the activity's one onClick handler. inject looks up
 * each id through the Finder, casts the view to the field's widget type and assigns it. Clickable
 * views get a listener that forwards to target.onClick. reset nulls the same twelve fields that
 * inject filled, so inject has to run once the layout exists and before any field is read.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class AssessActivity$$ViewInjector {
    /**
     * source is the object the Finder searches for ids. The description string passed to
     * findRequiredView names the field and method, and it goes into the error raised when an id is
     * missing from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final AssessActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Every listener here only forwards the tapped view to target.onClick, which switches on
        // the view id. The five clickable views therefore share a single handler.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_assess, "field 'mAssess'");
        target.mAssess = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_ratingBar_shop, "field 'mRatingBarShop'");
        target.mRatingBarShop = (RatingBar) view;
        view = finder.findRequiredView(source, R.id.m_assess_edt, "field 'mAssessEdt'");
        target.mAssessEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_ratingBar_miaoshu, "field 'mRatingBarMiaoshu'");
        target.mRatingBarMiaoshu = (RatingBar) view;
        view = finder.findRequiredView(source, R.id.m_ratingBar_fuwu, "field 'mRatingBarFuwu'");
        target.mRatingBarFuwu = (RatingBar) view;
        // The three tiles get click listeners here. The activity's own longOnclick adds separate
        // long-press listeners to the same views.
        view = finder.findRequiredView(source, R.id.m_menmian1_icon, "field 'mMenmian1Icon' and method 'onClick'");
        target.mMenmian1Icon = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_menmian2_icon, "field 'mMenmian2Icon' and method 'onClick'");
        target.mMenmian2Icon = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_menmian3_icon, "field 'mMenmian3Icon' and method 'onClick'");
        target.mMenmian3Icon = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_commit, "field 'mCommit' and method 'onClick'");
        target.mCommit = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only the field references set by inject. The click listeners stay attached to the
     * views themselves.
     */
    public static void reset(AssessActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mAssess = null;
        target.mRatingBarShop = null;
        target.mAssessEdt = null;
        target.mRatingBarMiaoshu = null;
        target.mRatingBarFuwu = null;
        target.mMenmian1Icon = null;
        target.mMenmian2Icon = null;
        target.mMenmian3Icon = null;
        target.mCommit = null;
    }
}
