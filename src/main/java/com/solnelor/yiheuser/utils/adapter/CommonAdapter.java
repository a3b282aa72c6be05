/*
 * Base adapter for ListView and GridView that backs rows with a list and a single row layout.
 * getView gets a recycled or new holder from ViewHolder.get, then hands it, with the row's item,
 * to the subclass's convert.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;

import java.util.List;

/**
 * ListView/GridView adapter where every row uses the one layout mItemLayoutId. Subclasses fill
 * each row in convert().
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        // The list reference is kept, so later changes to that list show once notifyDataSetChanged
        // is called.
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
