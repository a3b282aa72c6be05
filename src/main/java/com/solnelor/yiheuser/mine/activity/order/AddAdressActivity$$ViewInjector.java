/*
 * Binds the views of AddAdressActivity from a layout source through ButterKnife's Finder, and
 * unbinds them again. inject looks up eight required views by id and casts each one into its
 * matching field. It also attaches click listeners to the return icon and the new-address button,
 * and both forward to target.onClicks. reset nulls the same eight fields so the activity stops
 * holding the views.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.yiheuser.R;

public class AddAdressActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AddAdressActivity target, Object source) {
        View view;

        // The description string appears in the error that findRequiredView raises when the id is
        // absent from the source; the cast on the next line assumes the layout's view has this
        // type.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClicks'");
        target.mTitleReturn = (ImageView) view;
        // The listener captures the final target and passes the clicked view to onClicks, which
        // tells the two buttons apart by view id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClicks(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_mine_message_list, "field 'mMineMessageList'");
        target.mMineMessageList = (FamiliarRecyclerView) view;
        view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
        target.mBgfresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
        target.mLlContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_address_nomore, "field 'mAddressNomore'");
        target.mAddressNomore = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_new_adress, "field 'mNewAdress' and method 'onClicks'");
        target.mNewAdress = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClicks(p0);
                    }
                });
    }

    /**
     * This must clear exactly the fields inject assigned; a field bound in inject but not cleared
     * here keeps its view referenced after reset.
     */
    public static void reset(AddAdressActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mMineMessageList = null;
        target.mBgfresh = null;
        target.mLlContent = null;
        target.mAddressNomore = null;
        target.mNewAdress = null;
    }

}
