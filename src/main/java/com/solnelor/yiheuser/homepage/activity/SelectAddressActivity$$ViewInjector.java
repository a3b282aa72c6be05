/*
 * Binds the views of SelectAddressActivity: inject looks up seven required views by id through the
 * ButterKnife Finder and casts each into the matching field of target. Only the return view gets a
 * click listener; it calls the no-argument onClick of target and drops the clicked view. reset
 * nulls all seven fields.
 */
package com.solnelor.yiheuser.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class SelectAddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectAddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view is not passed on because the target method takes no
                        // argument and only serves the return button.
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.m_city, "field 'mCity'");
        target.mCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
        target.mSeek = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
        target.mSeekIcon = (ImageView) view;
        // The id spelled m_merhcant_list fills the field mMerchantList, so renaming either side
        // must keep this pairing.
        view = finder.findRequiredView(source, R.id.m_merhcant_list, "field 'mMerchantList'");
        target.mMerchantList = (FamiliarRecyclerView) view;
        view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
        target.mRefresh = (BGARefreshLayout) view;
    }

    public static void reset(SelectAddressActivity target) {
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mCity = null;
        target.mSeek = null;
        target.mSeekIcon = null;
        target.mMerchantList = null;
        target.mRefresh = null;
    }
}
