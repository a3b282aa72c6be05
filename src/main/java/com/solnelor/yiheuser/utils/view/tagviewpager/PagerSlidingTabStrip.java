/*
 * Keeps a row of tab TextViews in step with a ViewPager. setViewPager builds one tab per adapter
 * page from its title and registers a PageListener. As the pager scrolls, the listener stores the
 * page and fraction, scrolls the strip to keep the active tab centred and redraws; a page
 * selection recolors the tab texts. onDraw paints a sliding indicator, an underline across all
 * tabs and dividers between them. Style setters store a value and then restyle the tabs or redraw.
 */
package com.solnelor.yiheuser.utils.view.tagviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签（页标题），点标签翻到该页；当前页标签用选中颜色，
 * 下方的指示条随翻页滑动。另画一条底线和标签间的分隔线。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child; it holds the tabs in page order, so child i is page i's tab.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mPager;
    private int mTabCount;
    /**
     * Page at the left of the current scroll, set in onPageScrolled together with
     * mCurrentPositionOffset, the progress from 0 towards the next page.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * Page whose tab uses the selected text color; it changes only when a page is selected, not
     * while dragging.
     */
    private int mSelectedPosition;

    private int mIndicatorColor = 0xFF666666;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private int mDividerPadding;
    private int mDividerWidth;
    private int mTabPadding;
    private int mTextSize;
    private int mTextColor = 0xFF666666;
    /**
     * Same gray as mTextColor, so the current tab looks different only after setSelectedTextColor.
     */
    private int mSelectedTextColor = 0xFF666666;
    private boolean mShouldExpand;
    private int mTabBackgroundResId;

    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the strip's width, which the weighted
        // tabs of expand mode need; setWillNotDraw(false) lets onDraw run in this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        mIndicatorHeight = dp(3);
        mUnderlineHeight = dp(1);
        mDividerPadding = dp(12);
        mDividerWidth = dp(1);
        mTabPadding = dp(20);
        // Held in pixels and applied with COMPLEX_UNIT_PX in updateTabStyles.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mDividerPaint.setStrokeWidth(mDividerWidth);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new PageListener());
        mTabsContainer.removeAllViews();
        // The pager's adapter must already be set; its count fixes the number of tabs until
        // setViewPager is called again.
        mTabCount = pager.getAdapter().getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager's own page callbacks then move the indicator and recolor the tabs.
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab);
        }
        mCurrentPosition = pager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // Expand mode gives every tab zero width and weight 1 so they share the width equally,
            // and drops the side padding; otherwise each tab wraps its text with mTabPadding on
            // both sides.
            if (mShouldExpand) {
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                tab.setPadding(0, 0, 0, 0);
            } else {
                tab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            }
            // 0 leaves each tab's current background.
            if (mTabBackgroundResId != 0) {
                tab.setBackgroundResource(mTabBackgroundResId);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
        }
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0) {
            return;
        }
        View tab = mTabsContainer.getChildAt(position);
        // Centres the tab, moved on by offset: left 300, width 100, strip width 400 and offset 0
        // give 300 - 150 = 150, putting the tab's middle at 350, the middle of the visible 150 to
        // 550. HorizontalScrollView's scrollTo keeps the value within its scroll range, so tabs
        // near the ends stop at the edges.
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        int height = getHeight();

        // 指示条：在当前标签与下一个标签之间按翻页进度插值
        mRectPaint.setColor(mIndicatorColor);
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Linear blend by scroll progress: at offset 0.25, from a tab spanning 0 to 100
            // towards one spanning 100 to 260, left = 25 and right = 0.25 * 260 + 0.75 * 100 =
            // 140.
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);

        // 底线
        mRectPaint.setColor(mUnderlineColor);
        // Drawn in content coordinates across the whole container, so it scrolls with the tabs.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        // 分隔线
        mDividerPaint.setColor(mDividerColor);
        // One divider at the right edge of each tab but the last, inset by mDividerPadding at top
        // and bottom.
        for (int i = 0; i < mTabCount - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls further into the tab by the same fraction: halfway through a 200 px tab
                // adds 100 px, so the strip follows the drag smoothly.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling settles, the selected page's tab is centred exactly, without the
                // fractional offset.
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            // Only the text colors depend on the selection; the indicator follows mCurrentPosition
            // instead.
            updateTabStyles();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Heights are in pixels and take effect at the next draw.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        mIndicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        mSelectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        mTabBackgroundResId = resId;
        updateTabStyles();
    }
}
