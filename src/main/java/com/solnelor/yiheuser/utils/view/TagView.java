/*
 * A TextView with centred text; SingleTagView creates one for each tag.
 */
package com.solnelor.yiheuser.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 一个标签：显示 Tag 的标题，背景为 Tag 的背景资源。
 */
public class TagView extends TextView {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
