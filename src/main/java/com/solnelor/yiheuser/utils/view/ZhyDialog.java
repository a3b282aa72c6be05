/*
 * Dialog that always opens with the transparentFrameWindowStyle theme from the app resources.
 */
package com.solnelor.yiheuser.utils.view;

import android.app.Dialog;
import android.content.Context;

import com.solnelor.yiheuser.R;

public class ZhyDialog extends Dialog {

    public ZhyDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
    }
}
