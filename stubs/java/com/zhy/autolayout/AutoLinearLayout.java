// Stand-in for the com.zhy autolayout library (not served by any registry): its LinearLayout, here a
// plain LinearLayout without the px-to-screen scaling of its children.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
