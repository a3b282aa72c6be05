/*
 * Shrinks the width that each TabLayout tab takes by reading TabLayout's private tab strip through
 * reflection and giving every tab equal weight, zero padding and the given side margins. Only tabs
 * present at the time of the call are changed, so call it after the tabs have been added.
 */
package com.solnelor.yiheuser.utils.tools;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class Utules {

    /**
     * Narrows the TabLayout indicator by giving every tab leftDip / rightDip margins (in dp).
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip;
        try {
            // If TabLayout has no field by this name or it cannot be read, the method logs the
            // problem and returns without changing anything.
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException e) {
            Log.e("Utules", "setIndicator: " + e.getMessage());
            return;
        } catch (IllegalAccessException e) {
            Log.e("Utules", "setIndicator: " + e.getMessage());
            return;
        }
        // Converts dp to pixels with the system display density; for example 10 dp at density 2.0
        // gives 20 px, and the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            // Padding is cleared so that only the margins shrink each tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then come out of that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
