// Stand-in for the com.zhy autolayout library (not served by any registry): its RelativeLayout, here a
// plain RelativeLayout without the px-to-screen scaling of its children.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
