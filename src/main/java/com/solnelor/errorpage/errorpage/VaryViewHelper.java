/*
 * Each status layout is inflated the first time it is asked for, and the same view is reused
 * afterwards. Every show call goes to a ReplaceViewHelper built on the data view, and showDataView
 * is its restore.
 */
package com.solnelor.errorpage.errorpage;

import android.view.View;

import com.solnelor.errorpage.R;

/**
 * 缺省页助手：在数据界面的位置上显示加载中、空数据、网络错误（可重试）界面，或换回数据界面。
 */
public class VaryViewHelper {

    private ICaseViewHelper mHelper;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    public VaryViewHelper(View dataView) {
        mHelper = new ReplaceViewHelper(dataView);
    }

    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = mHelper.inflate(R.layout.layout_loadingview);
        }
        mHelper.showCaseLayout(mLoadingView);
    }

    public void showEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = mHelper.inflate(R.layout.layout_emptyview);
        }
        mHelper.showCaseLayout(mEmptyView);
    }

    /**
     * @param listener 点击“重新加载”按钮时调用
     */
    public void showErrorView(View.OnClickListener listener) {
        if (mErrorView == null) {
            mErrorView = mHelper.inflate(R.layout.layout_errorview);
        }
        // Set on every call, so the retry button always runs the listener from the latest
        // showErrorView.
        mErrorView.findViewById(R.id.error_refresh).setOnClickListener(listener);
        mHelper.showCaseLayout(mErrorView);
    }

    public void showDataView() {
        mHelper.restoreLayout();
    }
}
