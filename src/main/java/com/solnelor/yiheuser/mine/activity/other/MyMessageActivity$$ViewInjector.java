/*
 * Binds the views of MyMessageActivity's layout to its fields and wires the back arrow to the
 * activity's no-argument onClick. inject must run after the layout is set, and reset nulls the
 * same five fields so the activity no longer holds the views.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class MyMessageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyMessageActivity target, Object source) {
        View view;
        // findRequiredView stops injection with the given description if the id is absent from the
        // layout, so each id bound here must exist in it.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(

                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        target.onClick();
                    }
                });

        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_mine_message_list, "field 'mMineMessageList'");
        target.mMineMessageList = (FamiliarRecyclerView) view;
        view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
        target.mBgfresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
        target.mLlContent = (LinearLayout) view;
    }

    /**
     * Clears exactly the fields that inject assigned; the click listener set on the back arrow
     * stays attached to its view.
     */
    public static void reset(MyMessageActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mMineMessageList = null;
        target.mBgfresh = null;
        target.mLlContent = null;
    }
}
