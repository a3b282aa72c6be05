/*
 * Binds the MyWalletActivity views to its fields and connects the back arrow and the m_gold_tixian
 * row to the activity's onClick. Each id is resolved in the given source with findRequiredView,
 * cast to the field's declared type and stored on the target. reset clears the same eight fields.
 * The activity reads these fields in its initView, so binding has to happen first.
 */
package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.utils.tools.MyListView;

public class MyWalletActivity$$ViewInjector {
    /**
     * A required lookup fails with the quoted field description when the id is missing. The casts,
     * including the custom MyListView and the BGARefreshLayout, have to match the layout's widget
     * types or binding fails with a cast error.
     */
    public static void inject(ButterKnife.Finder finder, final MyWalletActivity target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Both clickable views share the activity's onClick, which switches on the view id to
        // decide between finishing and opening the recharge screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.m_jinbi_num, "field 'mJinbiNum'");
        target.mJinbiNum = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.m_gold_tixian, "field 'mGoldTixian' and method 'onClick'");
        target.mGoldTixian = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClick(view);
            }
        });
        // mJifenDetails receives the wallet record adapter later, and mBgfresh is the refresh
        // container that also serves as the VaryViewHelper host.
        view = (View) finder.findRequiredView(source, R.id.m_jifen_details, "field 'mJifenDetails'");
        target.mJifenDetails = (MyListView) view;
        view = (View) finder.findRequiredView(source, R.id.m_zong_lin, "field 'mZongLin'");
        target.mZongLin = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
        target.mBgfresh = (BGARefreshLayout) view;
        view = (View) finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
        target.mParentView = (ScrollView) view;
    }

    /**
     * Nulls exactly the fields set by inject and touches no listeners.
     */
    public static void reset(MyWalletActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mJinbiNum = null;
        target.mGoldTixian = null;
        target.mJifenDetails = null;
        target.mZongLin = null;
        target.mBgfresh = null;
        target.mParentView = null;
    }
}
