package com.solnelor.yiheuser.mine.activity.other;

import android.view.View;
import android.widget.EditText;

/**
 * 作用：获取焦点前后，做出相应的操作
 */

public class EdtTextTouch {

    /**
     * Both fields are static. The EditText is held only while getInstance sets its listener, and
     * all instances share one callback, so setEdtOnTouch replaces the callback for
     * every instance.
     */
    private static EditText mEditText;
    private static EdtOnTouch mEdtTextTouch = null;

    public interface EdtOnTouch {
        void inputAgo();        //输入前

        void inputAfter();      //输入后
    }

    public static EdtTextTouch getInstance(EditText edit) {
        mEditText = edit;
        EditListener();
        mEditText = null;
        return new EdtTextTouch();
    }

    private static void EditListener() {
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes that happen before a callback is set are ignored.
                if (mEdtTextTouch != null) {
                    if (hasFocus) {
                        mEdtTextTouch.inputAgo();
                    } else {
                        mEdtTextTouch.inputAfter();
                    }
                }
            }
        });
    }

    public void setEdtOnTouch(EdtOnTouch edtTextTouch) {
        this.mEdtTextTouch = edtTextTouch;
    }
}
