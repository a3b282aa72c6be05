/*
 * Draws the 26 letters A to Z in equal slots down the view and maps touches to slots. A press or
 * drag onto a new slot sets mChoose, redraws and tells the listener, while changeTextColor sets
 * mChoose from outside without telling it. mChoose is shared by both paths and by onDraw, which
 * paints that slot in the highlight color and in bold; -1 means no slot is highlighted. Lifting
 * the finger leaves the last letter highlighted.
 */
package com.solnelor.yiheuser.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条 A-Z：按下或滑过某个字母时通知监听器；changeTextColor 高亮当前字母。
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_CHOOSE = 0xFFFF8400;

    private OnTouchingLetterChangedListener mListener;
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * 高亮字母 letter（不在 A-Z 中则不高亮任何字母）。
     */
    public void changeTextColor(String letter) {
        // A letter outside LETTERS, null included, leaves index at -1, which clears the highlight;
        // the view redraws only when the choice actually changes.
        int index = -1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter)) {
                index = i;
                break;
            }
        }
        if (index != mChoose) {
            mChoose = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float itemHeight = (float) height / LETTERS.length;
        // The text is 70% of a slot's height but at most 60% of the view's width, so it fits
        // narrow bars as well as short ones.
        mPaint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() * 0.6f));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_CHOOSE : COLOR_NORMAL);
            mPaint.setFakeBoldText(i == mChoose);
            // Baseline that centres the glyphs in slot i: ascent is negative, so (itemHeight -
            // ascent - descent) / 2 puts the middle of the text box at the middle of the slot.
            float y = getPaddingTop() + itemHeight * i + (itemHeight - mPaint.ascent() - mPaint.descent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Slot under the finger: with 520 px of inner height each of the 26 slots is 20 px, so y =
        // 45 past the top padding gives 45 / 520 * 26 = 2.25, which is index 2, "C".
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Indexes above or below the list are ignored, and moving within one slot doesn't
                // notify again.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                // Returning true for every action keeps the whole gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return true;
    }
}
