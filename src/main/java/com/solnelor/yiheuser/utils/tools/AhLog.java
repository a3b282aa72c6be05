/*
 * Logs errors through Log.e, either under the caller's tag or under the fixed tag "AhLog".
 */
package com.solnelor.yiheuser.utils.tools;

import android.util.Log;

public class AhLog {

    private static final String TAG = "AhLog";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
