/*
 * Sets a ListView's layout height to the sum of every row's measured height, plus one divider
 * between each pair of rows and the view's padding.
 */
package com.solnelor.yiheuser.utils.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Makes a ListView as tall as all its rows, so it shows whole inside a scrolling parent.
 */
public class SetListHeight {

    public static void setLvHeight(ListView listView, ListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is built fresh through the adapter and measured with no size limit.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Four rows add three divider heights. With one row or none no divider is added, so an
        // empty list is only as tall as its padding.
        params.height = totalHeight + listView.getDividerHeight() * (count - 1 > 0 ? count - 1 : 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
