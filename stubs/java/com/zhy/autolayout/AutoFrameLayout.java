// Stand-in for the com.zhy autolayout library (not served by any registry): its FrameLayout, here a
// plain FrameLayout without the px-to-screen scaling of its children.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
