package com.solnelor.yiheuser.utils.refreshhelper;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Header and footer of the app's BGARefreshLayouts. The footer text and its spinning image can be
 * changed at any time, e.g. to "没有更多数据" without the image on the last page. With
 * refreshEnabled false the list can not be pulled down to refresh.
 */
public class DefineBAGLoadView extends BGANormalRefreshViewHolder {

    private boolean mRefreshEnabled;

    public DefineBAGLoadView(Context context, boolean loadingMoreEnabled, boolean refreshEnabled) {
        super(context, loadingMoreEnabled);
        this.mRefreshEnabled = refreshEnabled;
    }

    @Override
    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        super.setRefreshLayout(refreshLayout);
        refreshLayout.setPullDownRefreshEnable(mRefreshEnabled);
    }

    public void updateLoadingMoreText(String text) {
        setLoadingMoreText(text);
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(text);
        }
    }

    public void hideLoadingMoreImg() {
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(View.GONE);
        }
    }

    public void showLoadingMoreImg() {
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
        }
    }
}
