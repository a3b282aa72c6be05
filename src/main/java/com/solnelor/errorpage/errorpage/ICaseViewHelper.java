/*
 * Declares switching between a data view and status layouts, given either as a layout resource id
 * or as a ready view, plus access to a context and layout inflation.
 */
package com.solnelor.errorpage.errorpage;

import android.content.Context;
import android.view.View;

/**
 * 视图助手接口，主要完成视图的切换。
 */
public interface ICaseViewHelper {
    /**
     * 显示状态界面
     */
    void showCaseLayout(int resId);

    void showCaseLayout(View caseLayout);

    /**
     * 获取数据界面
     */
    View getDataView();
    /**
     * 获取目前显示View对象
     */
    View getCurrentView();
    /**
     * 恢复界面
     */
    void restoreLayout();

    Context getContext();

    View inflate(int layout);

}
