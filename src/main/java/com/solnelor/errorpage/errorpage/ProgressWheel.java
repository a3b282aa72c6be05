/*
 * Draws a rim circle with a spinning arc on top whose length eases between MIN_SWEEP and
 * MAX_SWEEP. The constructor reads the styled attributes and sets up both paints. onSizeChanged
 * turns the view size into the bounding rectangle that every onDraw reuses. onDraw advances the
 * start angle and the length cycle by the time since its previous frame, then calls invalidate, so
 * the view keeps redrawing while it is drawn. onVisibilityChanged clears that frame time so time
 * spent hidden is skipped.
 */
package com.solnelor.errorpage.errorpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.solnelor.errorpage.R;

/**
 * 加载转圈：一段在圆环上转动的弧，弧长在一个周期内伸长再缩短。
 */
public class ProgressWheel extends View {

    /**
     * Arc length in degrees; the arc never shrinks below MIN_SWEEP, so it stays visible at the
     * turn of each cycle.
     */
    private static final int MIN_SWEEP = 16;
    private static final int MAX_SWEEP = 270;

    private int mCircleRadius;
    private boolean mFillRadius;
    private int mBarWidth;
    private int mRimWidth;
    private int mBarColor;
    private int mRimColor;
    /** 每秒转过的角度 */
    private float mSpinSpeed;
    /** 弧长伸缩一次的毫秒数 */
    private int mBarSpinCycleTime;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    private float mStartAngle;
    private long mLastTime;
    private long mCycleTime;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        mCircleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, (int) (28 * density));
        mFillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false);
        mBarWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, (int) (4 * density));
        mRimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, (int) (4 * density));
        mBarColor = a.getColor(R.styleable.ProgressWheel_matProg_barColor, 0xAA000000);
        // The default rim colour has zero alpha, so unless rimColor is set only the bar shows.
        mRimColor = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, 0x00FFFFFF);
        // The attribute is read as turns per second and stored as degrees per second: the default
        // 0.63 gives 226.8.
        mSpinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, 0.63f) * 360;
        mBarSpinCycleTime = a.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, 1400);
        a.recycle();

        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setColor(mBarColor);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(mRimWidth);
        mRimPaint.setColor(mRimColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = mCircleRadius * 2;
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval is inset by half the wider stroke, because a stroke is drawn centred on the
        // oval's edge; this keeps it inside the content box. A 56 px diameter with 4 px strokes
        // gives a 52 px oval set 2 px in.
        int stroke = Math.max(mBarWidth, mRimWidth);
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        int diameter = Math.min(contentW, contentH);
        // Unless fillRadius is set, the circle keeps its own radius and is centred in a larger
        // view.
        if (!mFillRadius) {
            diameter = Math.min(diameter, mCircleRadius * 2);
        }
        float left = getPaddingLeft() + (contentW - diameter) / 2f + stroke / 2f;
        float top = getPaddingTop() + (contentH - diameter) / 2f + stroke / 2f;
        mBounds.set(left, top, left + diameter - stroke, top + diameter - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mBounds, 360, 360, false, mRimPaint);

        long now = SystemClock.uptimeMillis();
        long delta = mLastTime == 0 ? 0 : now - mLastTime;
        mLastTime = now;
        mStartAngle = (mStartAngle + mSpinSpeed * delta / 1000f) % 360;
        mCycleTime = (mCycleTime + delta) % (mBarSpinCycleTime * 2);

        // 前半个周期弧长伸长，后半个周期缩短
        float phase = (float) mCycleTime / mBarSpinCycleTime;
        float grow = phase <= 1 ? phase : 2 - phase;
        // grow runs from 0 to 1 and back over twice mBarSpinCycleTime, and the cosine eases it in
        // and out. With the default 1400 ms, mCycleTime 700 gives phase 0.5, a factor of 0.5 and a
        // sweep of 16 + 254 × 0.5 = 143 degrees.
        float sweep = MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * (float) (0.5 - 0.5 * Math.cos(Math.PI * grow));
        // Canvas angles start at three o'clock, so subtracting 90 puts angle zero at twelve.
        canvas.drawArc(mBounds, mStartAngle - 90, sweep, false, mBarPaint);

        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            mLastTime = 0;
        }
    }
}
