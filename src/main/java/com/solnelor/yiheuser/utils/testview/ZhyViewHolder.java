/*
 * Ties a row view to a holder through the view's tag, so each recycled row reuses its holder and
 * its cache of child views by id. ZhyAdapter calls get() for each row before it fills the row.
 */
package com.solnelor.yiheuser.utils.testview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for ZhyAdapter; the row keeps its holder in its tag and child views are cached.
 */
public class ZhyViewHolder {

    private final SparseArray<View> mViews;
    private View mConvertView;

    private ZhyViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mViews = new SparseArray<View>();
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ZhyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ZhyViewHolder(context, parent, layoutId);
        }
        // Assumes the tag is a ZhyViewHolder, so convertView must be a row made by this class; any
        // other tag throws ClassCastException.
        return (ZhyViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stays null in the cache, so later calls search again.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ZhyViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
