/*
 * Shows every row of a ListAdapter as a child, laid out left to right, and scrolls the rows
 * sideways when they are dragged. Adapter changes only set mDataChanged and request a layout. The
 * next onMeasure or onLayout rebuilds the children through fillChildren; measure then sizes them,
 * and layout places them from the left padding minus mScrollX. Dragging moves the children in
 * place and updates mScrollX, which the next layout keeps within 0 to mMaxScrollX.
 */
package com.solnelor.yiheuser.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list: the adapter's rows side by side from left to right, dragged sideways when they
 * are wider than the view. Its height (wrap_content) is that of the tallest row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private boolean mDataChanged;
    /**
     * Pixels scrolled from the start; 0 shows the first row at the left padding.
     */
    private int mScrollX;
    /**
     * Largest allowed mScrollX, worked out in onLayout from the rows' total width.
     */
    private int mMaxScrollX;
    private float mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    /**
     * Both callbacks only mark the data stale; the children are rebuilt at the next measure or
     * layout.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter's changes from reaching this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // The old children are dropped, not offered to the new adapter as convert views, and the
        // scroll returns to the start.
        removeAllViewsInLayout();
        mScrollX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * No selection: this does nothing, and getSelectedView returns null.
     */
    @Override
    public void setSelection(int position) {
    }

    /**
     * Builds one child per adapter row; the old children are handed back as convert views.
     */
    private void fillChildren() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        // The InLayout variants don't request another layout, which matters because this runs
        // during measure or layout.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Child i's previous view is offered as the convert view for row i; rows past the old
            // count get null, and old children past the new count are discarded.
            View convert = i < old.size() ? old.get(i) : null;
            View child = mAdapter.getView(i, convert, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Rows without layout params wrap their content in both directions.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
        }
        int childHeightSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingV = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A positive fixed width is used exactly; wrap_content and match_parent are negative
            // constants and are both measured unbounded, so a row never stretches to the list's
            // width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Height follows the usual rules against this view's height spec less its vertical
            // padding.
            childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width is always the size the parent offers, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(maxHeight + paddingV, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
        }
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Example: rows totalling 900 px in an inner width of 600 px give a maximum of 300; when
        // the rows fit it is 0, and dragging does nothing. Clamping mScrollX again keeps the
        // offset valid after rows shrink.
        mMaxScrollX = Math.max(0, total - (right - left - getPaddingLeft() - getPaddingRight()));
        mScrollX = Math.max(0, Math.min(mScrollX, mMaxScrollX));

        int x = getPaddingLeft() - mScrollX;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollByX(int dx) {
        // Clamps to the scroll range and shifts the children by the actual change without a new
        // layout, so a drag past either end stops there.
        int target = Math.max(0, Math.min(mScrollX + dx, mMaxScrollX));
        int delta = target - mScrollX;
        if (delta != 0) {
            mScrollX = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(-delta);
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a move beyond the touch slop takes the gesture from the children, so taps
                // still reach rows. Resetting mLastX avoids a jump by the slop distance, and the
                // parent is asked not to intercept so an enclosing scroller can't take the drag.
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive dx: from 200 to 170 the scroll grows by
                // 30 and the rows shift 30 px left.
                scrollByX((int) (mLastX - ev.getX()));
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
