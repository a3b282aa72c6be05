/*
 * Base list adapter that turns each item of mDatas into a row. getView takes a recycled or new row
 * from ZhyViewHolder and hands it to the subclass's convert() together with the item and its
 * position.
 */
package com.solnelor.yiheuser.utils.testview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter where every row uses the one layout mLayoutId; subclasses fill rows in convert().
 */
public abstract class ZhyAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public ZhyAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // mDatas must not be null, and its size is read on every call, so changes to the list show
        // once the adapter is notified.
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous item, so convert must set every view it uses
        // each time.
        ZhyViewHolder holder = ZhyViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ZhyViewHolder holder, T item, int position);
}
