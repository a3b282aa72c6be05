/*
 * Base RecyclerView adapter that inflates one item layout for every row and hands each row's
 * holder and list element to the subclass's convert method. The list is kept by reference, so the
 * caller's later edits appear after a notify call. Click handling is opt-in: a subclass calls
 * setOnListtener on a holder, and that call attaches a listener only if one was already
 * registered.
 */
package com.solnelor.yiheuser.utils.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecycleCommAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecycleCommAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }


    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(mItemLayoutId, parent, false);
        RecycleHolder viewHolder = new RecycleHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecycleHolder holder, int position) {
        Log.i("TAG", "来呐1111");
        convert(holder, mDatas.get(position), position);
    }

    public abstract void convert(RecycleHolder holder, T item, int position);

    /**
     * The listener is checked once, when this method is called. A listener registered afterwards
     * does not reach holders that were already wired.
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at wiring
                    // time, so a recycled holder reports the row it currently shows.
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
