/*
 * Swaps a status view into the data view's place and back. The parent and layout parameters are
 * captured once in the constructor, so the data view must already have a parent by then.
 * mCurrentView tracks which child the next swap removes, and restoreLayout is just a swap back to
 * the data view.
 */
package com.solnelor.errorpage.errorpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 替换式视图助手：状态界面放在数据界面在父布局中的位置上（同一下标、同一 LayoutParams），恢复时换回数据界面。
 */
public class ReplaceViewHelper implements ICaseViewHelper {

    private View mDataView;
    private View mCurrentView;
    private ViewGroup mParentView;
    private ViewGroup.LayoutParams mParams;

    public ReplaceViewHelper(View dataView) {
        mDataView = dataView;
        mCurrentView = dataView;
        mParentView = (ViewGroup) dataView.getParent();
        mParams = dataView.getLayoutParams();
    }

    @Override
    public void showCaseLayout(int resId) {
        showCaseLayout(inflate(resId));
    }

    @Override
    public void showCaseLayout(View caseLayout) {
        // Showing the view that is already shown does nothing; this includes restoreLayout while
        // the data view is shown.
        if (caseLayout == mCurrentView) {
            return;
        }
        // 下标在切换时再取：父布局在构造之后还可能插入别的子控件（例如刷新头）
        int index = mParentView.indexOfChild(mCurrentView);
        mParentView.removeViewAt(index);
        mParentView.addView(caseLayout, index, mParams);
        mCurrentView = caseLayout;
    }

    @Override
    public View getDataView() {
        return mDataView;
    }

    @Override
    public View getCurrentView() {
        return mCurrentView;
    }

    @Override
    public void restoreLayout() {
        showCaseLayout(mDataView);
    }

    @Override
    public Context getContext() {
        return mDataView.getContext();
    }

    @Override
    public View inflate(int layout) {
        // No root is given, so the layout's own root params are dropped; the view takes the data
        // view's params when it is added.
        return LayoutInflater.from(getContext()).inflate(layout, null);
    }
}
