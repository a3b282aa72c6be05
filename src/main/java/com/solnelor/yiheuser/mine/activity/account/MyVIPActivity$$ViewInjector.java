/*
 * Binds the activity's views. inject looks up each id in source through the finder, casts the
 * result to the field's declared type and stores it on the target, and wires the back button to
 * the activity's onClick. reset sets the same fourteen fields back to null. inject must run before
 * any code reads these fields, and after reset they stay null until the next inject.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.tools.MyListView;

public class MyVIPActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyVIPActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent; the string names
        // the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The listener ignores the clicked view and calls the activity's no-argument onClick,
        // which finishes the activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip_num, "field 'mVipNum'");
        target.mVipNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pbProgressbar'");
        target.pbProgressbar = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.m_vip1, "field 'mVip1'");
        target.mVip1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip2, "field 'mVip2'");
        target.mVip2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip3, "field 'mVip3'");
        target.mVip3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip4, "field 'mVip4'");
        target.mVip4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip5, "field 'mVip5'");
        target.mVip5 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip6, "field 'mVip6'");
        target.mVip6 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_vip7, "field 'mVip7'");
        target.mVip7 = (TextView) view;
        // The lookup goes by the list id, not by the field name, so mMineMessageList receives the
        // view with id m_mine_vip_list.
        view = finder.findRequiredView(source, R.id.m_mine_vip_list, "field 'mMineMessageList'");
        target.mMineMessageList = (MyListView) view;
        view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
        target.mBgfresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
        target.mParentView = (ScrollView) view;
    }

    /**
     * Clears every field inject set, so the target keeps no view references; the click listener
     * already attached to the back button is not removed here.
     */
    public static void reset(MyVIPActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mVipNum = null;
        target.pbProgressbar = null;
        target.mVip1 = null;
        target.mVip2 = null;
        target.mVip3 = null;
        target.mVip4 = null;
        target.mVip5 = null;
        target.mVip6 = null;
        target.mVip7 = null;
        target.mMineMessageList = null;
        target.mBgfresh = null;
        target.mParentView = null;
    }
}
