/*
 * Binds the order screen's views by id into the activity's fields and wires the back arrow to the
 * activity's onClick(); reset later clears those same fields.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.scroll.FamiliarRecyclerViewScroll;
import com.solnelor.yiheuser.R;

public class MyOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.yiheuser.mine.activity.order.MyOrderActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Each tap on the back arrow calls the activity's no-argument onClick(), which is also
        // marked @OnClick for this id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_order_listview, "field 'mOrderListview'");
        target.mOrderListview = (FamiliarRecyclerViewScroll) view;
        view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
        target.mRefresh = (BGARefreshLayout) view;
    }

    /**
     * Clears the same four fields inject filled, so the activity stops holding those views.
     */
    public static void reset(com.solnelor.yiheuser.mine.activity.order.MyOrderActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mOrderListview = null;
        target.mRefresh = null;
    }
}
