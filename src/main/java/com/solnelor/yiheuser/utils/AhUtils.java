/*
 * Small stateless helpers for screens: a filter that strips spaces from what is typed into an
 * EditText, sizing a dialog window to the full screen anchored at the bottom, and measuring a view
 * before layout. The three methods are independent of each other.
 */
package com.solnelor.yiheuser.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

public class AhUtils {

    /**
     * 禁止EditText输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text unchanged, while returning a new string
                // replaces it. For example, pasting "a b" inserts "ab".
                if (source.toString().contains(" ")) {
                    return source.toString().replace(" ", "");
                }
                return null;
            }
        };
        // The new filter is appended to the existing ones, so filters already set on the field,
        // such as a length limit, keep applying.
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = filter;
        editText.setFilters(newFilters);
    }

    /**
     * Lays the dialog's window over the whole screen width and height, anchored at the bottom, so
     * its content can slide up from below.
     */
    public static void setDialog(Dialog dialog, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Measures view at its natural size and returns it; the caller reads getMeasuredHeight().
     */
    public static View getViewHeight(View view) {
        // An UNSPECIFIED spec puts no limit on either dimension, so the measured size is whatever
        // the view asks for. The size 0 is ignored in this mode.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view;
    }
}
