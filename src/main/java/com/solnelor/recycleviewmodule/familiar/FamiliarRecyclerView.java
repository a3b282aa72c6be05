package com.solnelor.recycleviewmodule.familiar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views and an item click listener. The adapter given to setAdapter is
 * wrapped so the headers come first; click positions are data positions (headers not counted).
 * Without a layout manager (from XML or setLayoutManager) the list is a vertical LinearLayoutManager.
 */
public class FamiliarRecyclerView extends RecyclerView {

    private List<View> mHeaderViews = new ArrayList<>();
    private HeaderAdapter mWrapAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView parent, View view, int position);
    }

    private final View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (mOnItemClickListener != null && position != NO_POSITION) {
                mOnItemClickListener.onItemClick(FamiliarRecyclerView.this, v, position - getHeaderViewsCount());
            }
        }
    };

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mOnItemClickListener != null && !mHeaderViews.contains(view)) {
                    view.setOnClickListener(mItemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mWrapAdapter.mObserver);
        }
        mWrapAdapter = new HeaderAdapter(adapter);
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < getHeaderViewsCount() ? manager.getSpanCount() : 1;
                }
            });
        }
        super.setAdapter(mWrapAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!mHeaderViews.contains(child)) {
                child.setOnClickListener(mItemClick);
            }
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /**
     * Header rows first (view types Integer.MIN_VALUE + header index), then the wrapped adapter's
     * rows with its own view types.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        private static final int TYPE_HEADER = Integer.MIN_VALUE;

        private Adapter mAdapter;

        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        HeaderAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return getHeaderViewsCount() + mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderViewsCount()) {
                return TYPE_HEADER + position;
            }
            return mAdapter.getItemViewType(position - getHeaderViewsCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < TYPE_HEADER + getHeaderViewsCount()) {
                View header = mHeaderViews.get(viewType - TYPE_HEADER);
                if (!(header.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= getHeaderViewsCount()) {
                mAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
            }
        }
    }
}
