/*
 * Wraps the caller's adapter in a HeaderAdapter that puts the header rows ahead of the data rows.
 * It shifts every position by the header count, both when reading items and when relaying the
 * inner adapter's change events. The click listener is attached to data rows as they attach, and
 * to rows already on screen when setOnItemClickListener runs; header rows are HeaderFrame
 * instances and are skipped both times. With a GridLayoutManager set before setAdapter, headers
 * span the full width.
 */
package com.solnelor.recycleviewmodule.familiar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views and an item click listener. The adapter given to setAdapter is
 * wrapped so the headers come first; click positions are data positions (headers not counted).
 * Without a layout manager (from XML or setLayoutManager) the list is a vertical LinearLayoutManager.
 * removeView(header) takes a header out again. Each header row holds its header view in a frame of
 * its own, so a header taken out and added back before the next layout moves into the new row
 * while the old row goes away.
 */
public class FamiliarRecyclerView extends RecyclerView {

    /**
     * Order here is row order: a header's index is its adapter position.
     */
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
                // Adapter position minus header count: with two headers, the row at position 5
                // reports 3. Rows with NO_POSITION, such as ones being removed, are ignored.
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
                // Only rows that attach while a listener is set get mItemClick here; rows already
                // attached are covered by setOnItemClickListener.
                if (mOnItemClickListener != null && !(view instanceof HeaderFrame)) {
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
            // The old inner adapter stops notifying the wrapper that is being dropped.
            mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mWrapAdapter.mObserver);
        }
        mWrapAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            // Installed only when a grid manager is present at this call; each header row takes
            // all spans and each data row takes one span.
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
            if (!(child instanceof HeaderFrame)) {
                child.setOnClickListener(mItemClick);
            }
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            // The new header is the last one, just before the first data row. Before setAdapter it
            // is only listed, and it shows once the wrapper is made.
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    /**
     * A header view is taken out of the header list; any other view is removed as by ViewGroup.
     */
    @Override
    public void removeView(View view) {
        // The list index is also the header's row position, so it is the position reported as
        // removed.
        int index = mHeaderViews.indexOf(view);
        if (index < 0) {
            super.removeView(view);
            return;
        }
        mHeaderViews.remove(index);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemRemoved(index);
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

        /**
         * Header view types run upward from Integer.MIN_VALUE, one per header index, so the inner
         * adapter's own view types must stay outside that range.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;

        private Adapter mAdapter;

        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions move down by the header count: with three headers, an insert at
                // data position 2 is reported at 5.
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
                // A move is reported as a full change, not as a shifted move.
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
            // Every header type gets an empty HeaderFrame; the header view goes into it when the
            // row is bound.
            if (viewType < TYPE_HEADER + getHeaderViewsCount()) {
                HeaderFrame frame = new HeaderFrame(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // An empty anonymous subclass, since ViewHolder is abstract.
                return new ViewHolder(frame) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= getHeaderViewsCount()) {
                // Data rows bind with the inner position, so the inner adapter never sees header
                // rows.
                mAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
            } else {
                ((HeaderFrame) holder.itemView).hold(mHeaderViews.get(position));
            }
        }
    }

    /**
     * The row of one header: holds the header view, taking it from the row that held it before.
     */
    private static class HeaderFrame extends FrameLayout {

        HeaderFrame(Context context) {
            super(context);
        }

        void hold(View header) {
            // The frame already holds only this header, so there is nothing to change.
            if (getChildCount() == 1 && getChildAt(0) == header) {
                return;
            }
            removeAllViews();
            // A view may have only one parent, so the header is taken from its former row before
            // it is added here.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // A header without params gets full width and its own height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            addView(header);
        }
    }
}
