/*
 * Binds the views of MerchandiseDetailsActivity into its fields and routes their clicks, as the
 * ButterKnife companion that matches the @InjectView and @OnClick annotations on that activity.
 * inject looks up each id in source through the finder, casts the view to the field's declared
 * type and stores it on target. Ten of the twelve views also get a listener that forwards to
 * target.onClick; mUnderline and mViewpager are bound without one. reset clears the same twelve
 * fields back to null, undoing inject field by field.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MerchandiseDetailsActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which fails with an error built from the quoted
     * description when the id is absent from source, so a layout lacking any of these ids stops
     * injection at that point. The single local view is reused for every binding, and each cast
     * must match the field type declared in the activity or a ClassCastException is raised.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_underline, "field 'mUnderline'");
        target.mUnderline = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The anonymous listener captures target, which is why the parameter is final. Every click
        // listener here calls the same onClick, which tells the views apart by their id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_right_click, "field 'mRightClick' and method 'onClick'");
        target.mRightClick = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        // The three header tabs mGoods, mDetails and mEvaluate share onClick, which moves the
        // pager to page 0, 1 or 2 and slides the underline with it.
        view = finder.findRequiredView(source, R.id.m_goods, "field 'mGoods' and method 'onClick'");
        target.mGoods = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_details, "field 'mDetails' and method 'onClick'");
        target.mDetails = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_evaluate, "field 'mEvaluate' and method 'onClick'");
        target.mEvaluate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        // The pager gets no click listener; page changes reach the activity through the page
        // change listener it registers itself.
        view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
        // The three RelativeLayout rows and the two bottom text views that follow use the same
        // find, cast and forward pattern as the header tabs.
        view = finder.findRequiredView(source, R.id.m_server_click, "field 'mServerClick' and method 'onClick'");
        target.mServerClick = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_shop_click, "field 'mShopClick' and method 'onClick'");
        target.mShopClick = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_shopcart_click, "field 'mShopcartClick' and method 'onClick'");
        target.mShopcartClick = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_add_shopcart_click, "field 'mAddShopcartClick' and method 'onClick'");
        target.mAddShopcartClick = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.m_buy_click, "field 'mBuyClick' and method 'onClick'");
        target.mBuyClick = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                                         View p0
                    ) {

                        target.onClick(p0);

                    }
                });
    }


    /**
     * Nulls every field that inject set, in the same order, so the activity drops its references
     * to the views. The listeners already attached to those views are not removed here.
     */
    public static void reset(com.solnelor.yiheuser.homepage.activity.MerchandiseDetailsActivity target) {
        target.mUnderline = null;
        target.mTitleReturn = null;
        target.mRightClick = null;
        target.mGoods = null;
        target.mDetails = null;
        target.mEvaluate = null;
        target.mViewpager = null;
        target.mServerClick = null;
        target.mShopClick = null;
        target.mShopcartClick = null;
        target.mAddShopcartClick = null;
        target.mBuyClick = null;
    }
}
