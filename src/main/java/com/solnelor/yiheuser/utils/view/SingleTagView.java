/*
 * Lays out one TagView per Tag in rows that wrap at the available width, with a fixed dp gap
 * between tags and between rows, and handles clicks on them. setTags rebuilds the children so that
 * child i and mTags.get(i) describe the same tag, which onTagClicked depends on. A click marks its
 * tag checked. When single mode is on, the click first clears every other checked tag and gives
 * that tag's view the remembered unchecked background, and then the listener learns of the click.
 * onMeasure and onLayout use the same wrapping test, so the measured height matches the rows laid
 * out.
 */
package com.solnelor.yiheuser.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局：标签从左到右排列，一行放不下就换行。单选模式（setIsSingle(true)）下点中一个标签时，
 * 其余已选标签恢复成未选的背景。
 */
public class SingleTagView extends ViewGroup {

    private final List<Tag> mTags = new ArrayList<>();
    private boolean mIsSingle;
    private OnTagClickListener mOnTagClickListener;
    /** 未选标签的背景：取自 setTags 时第一个未选的标签 */
    private int mUncheckedBackground;
    /**
     * Gap between tags on a row and between rows, 8 dp.
     */
    private final int mSpacing;
    private final int mPaddingH;
    private final int mPaddingV;

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag, boolean isSingle);
    }

    public SingleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(8);
        mPaddingH = dp(12);
        mPaddingV = dp(5);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIsSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Replaces both the children and mTags; the list holds the caller's Tag objects themselves, so
     * checked changes made by clicks show on them.
     */
    public void setTags(List<Tag> tags) {
        removeAllViews();
        mTags.clear();
        mTags.addAll(tags);
        // Stays 0 when the list is empty or every tag is checked.
        mUncheckedBackground = 0;
        for (Tag tag : mTags) {
            if (!tag.isChecked()) {
                mUncheckedBackground = tag.getBackgroundResId();
                break;
            }
        }
        for (final Tag tag : mTags) {
            final TagView tagView = new TagView(getContext(), null);
            tagView.setText(tag.getTitle());
            tagView.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
            // A tag with no background resource keeps the TextView's default background.
            if (tag.getBackgroundResId() != 0) {
                tagView.setBackgroundResource(tag.getBackgroundResId());
            }
            // A drawable id of 0 leaves that side without a drawable.
            tagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, tag);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClicked(TagView tagView, Tag tag) {
        // Indexes the children and mTags together, which holds because setTags adds them in the
        // same order.
        if (mIsSingle) {
            for (int i = 0; i < getChildCount(); i++) {
                Tag other = mTags.get(i);
                if (other != tag && other.isChecked()) {
                    other.setChecked(false);
                    getChildAt(i).setBackgroundResource(mUncheckedBackground);
                }
            }
        }
        // The clicked tag is set checked even if it already was; this code does not change the
        // clicked view's own background.
        tag.setChecked(true);
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, tag, mIsSingle);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Measured without a width (e.g. a list row measured for its height): wrap at the screen width.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? getResources().getDisplayMetrics().widthPixels : widthSize;
        int maxLine = available - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured unbounded, so each tag takes its natural text width plus
            // padding and is never squeezed to fit.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wrap example: with maxLine 300, spacing 16 and tag widths 100, 120 and 90, the line
            // grows to 100 and then 236, and 236 + 16 + 90 = 342 exceeds 300, so the third tag
            // starts a new line. A tag is never wrapped onto a new line while its current line is
            // empty, so a tag wider than maxLine sits alone on its line.
            if (lineWidth > 0 && lineWidth + mSpacing + cw > maxLine) {
                totalHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + cw;
            lineHeight = Math.max(lineHeight, ch);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line's height, which has no gap after it; with no children the height is
        // just the padding.
        totalHeight += lineHeight;

        // Unless the width is fixed, it is the widest line plus padding, capped at the parent's
        // limit in AT_MOST mode.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the gap after the previous tag, so this is the same test
            // onMeasure applies to lineWidth + mSpacing + cw.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
