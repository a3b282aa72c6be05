/*
 * Callbacks for state changes: four switch the shown view, and four report load results, three of
 * which carry the item list.
 */
package com.solnelor.errorpage.errorpage;

import java.util.List;

/**
 * 状态改变回调
 */
public interface IViewResponse<T> {
    void showLoadingView();

    void showErrorView();

    void showEmptyView();

    void showDataView();

    void onLoadSuccess(List<T> list);

    void onLoadError();

    void onLoadMoreError(List<T> list);

    void onNoMore(List<T> list);
}
