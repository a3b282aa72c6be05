package com.solnelor.yiheuser.utils;

import android.app.Activity;

/**
 * Kept by a screen that lets the user pick a picture (MyAccountActivity), for that screen. It is
 * made while the screen itself is still being made, so it only keeps the screen.
 */
public class SelectorBitmapUtil {
    private Activity mActivity;

    public SelectorBitmapUtil(Activity activity) {
        this.mActivity = activity;
    }
}
