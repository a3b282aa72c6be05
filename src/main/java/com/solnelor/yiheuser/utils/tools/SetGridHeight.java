/*
 * Sets a GridView's layout height to the sum of its row heights, plus the vertical spacing between
 * rows and the view's padding. Each item is built through the adapter and measured to find those
 * heights.
 */
package com.solnelor.yiheuser.utils.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Makes a GridView as tall as all its rows, so it shows whole inside a scrolling parent.
 */
public class SetGridHeight {

    public static void setGvHeight(GridView gridView, ListAdapter adapter, int numColumns) {
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = adapter.getCount();
        // numColumns must be at least 1, because with 0 the index never moves forward.
        for (int i = 0; i < count; i += numColumns) {
            // A row is as tall as its tallest item.
            int rowHeight = 0;
            for (int j = i; j < i + numColumns && j < count; j++) {
                // Passing null as convertView makes the adapter build a new view for measuring,
                // which is never attached to the grid.
                View item = adapter.getView(j, null, gridView);
                item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
        }
        // Ceiling division: with 7 items and 3 columns, (7 + 2) / 3 = 3 rows, which gives 2 gaps
        // of vertical spacing.
        int rows = (count + numColumns - 1) / numColumns;
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        // The grid must already have LayoutParams, meaning it was inflated or added to a parent.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
