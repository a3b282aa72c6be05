/*
 * A RecyclerView holder that finds child views by id on first use and caches them in this holder.
 * It offers chained setters for text and for images loaded through ImageLoad.
 */
package com.solnelor.yiheuser.utils.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.yiheuser.utils.imageload.ImageLoad;

/**
 * RecyclerView holder for RecycleCommAdapter; child views are looked up once and cached.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;

    public RecycleHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<View>();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment. For example, setText on an ImageView's id fails this way.
        return (V) view;
    }

    public RecycleHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecycleHolder setImageByUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        ImageLoad.loadImgDefault(context, view, url);
        return this;
    }
}
