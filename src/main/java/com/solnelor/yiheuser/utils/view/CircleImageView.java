/*
 * Draws the image as a circle. The drawable is painted scaled to cover a square bitmap as wide as
 * the smaller side of the content area. A circle filled through a BitmapShader of that bitmap is
 * then drawn centered in the content area, with an optional ring stroked around it. The bitmap,
 * its canvas and the shader are made again only when the diameter changes.
 */
package com.solnelor.yiheuser.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solnelor.recycleviewmodule.R;

/**
 * 圆形头像：图片按 centerCrop 裁成圆形显示，可带一圈边框（border_width、border_color）。
 */
public class CircleImageView extends ImageView {

    private int mBorderWidth;
    private int mBorderColor;

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    /**
     * Draws into mBitmap, and the shader reads from that same bitmap, so whatever is drawn here
     * appears inside the circle.
     */
    private Canvas mBitmapCanvas;
    /**
     * Keeps the drawable's own bounds so they can be put back after the offscreen draw.
     */
    private final Rect mOldBounds = new Rect();

    /**
     * This is the only constructor, so the view comes from layouts. With no attributes the border
     * width is 0, so no ring is drawn, and the color is black.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
        a.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
    }

    /**
     * super.onDraw is never called, so ImageView's own drawing and its scaleType have no effect
     * here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        int diameter = Math.min(contentW, contentH);
        // An empty image or a content area with no width or height draws nothing.
        if (drawable == null || diameter <= 0) {
            return;
        }
        // Only the width is compared because the bitmap is always square; a 120 by 80 content area
        // gives a diameter of 80.
        if (mBitmap == null || mBitmap.getWidth() != diameter) {
            mBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mBitmap);
            mBitmapPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // 每次重画：图片可能是会变化的 Drawable（例如淡入动画）
        mBitmap.eraseColor(Color.TRANSPARENT);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        mOldBounds.set(drawable.getBounds());
        // A drawable with no intrinsic size, such as a plain color, is stretched to fill the
        // square.
        if (w <= 0 || h <= 0) {
            drawable.setBounds(0, 0, diameter, diameter);
        } else {
            // Cover scaling: a 200 by 100 image with diameter 100 uses scale max(0.5, 1) = 1, so
            // it stays 200 by 100 with left = -50 and top = 0, and its sides are cut off.
            float scale = Math.max((float) diameter / w, (float) diameter / h);
            int dw = Math.round(w * scale);
            int dh = Math.round(h * scale);
            int left = (diameter - dw) / 2;
            int top = (diameter - dh) / 2;
            drawable.setBounds(left, top, left + dw, top + dh);
        }
        drawable.draw(mBitmapCanvas);
        // Puts back the bounds that ImageView gave the drawable, so other users of the drawable
        // are not affected by the offscreen draw.
        drawable.setBounds(mOldBounds);

        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        canvas.save();
        // Moves the origin to the top-left of the square that is centered in the content area, so
        // the shader's bitmap lines up with the circle.
        canvas.translate(cx - diameter / 2f, cy - diameter / 2f);
        // The radius is reduced by the border width so the image stays inside the ring; with
        // diameter 100 and a border of 4 the image radius is 46.
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f - mBorderWidth, mBitmapPaint);
        canvas.restore();
        if (mBorderWidth > 0) {
            // A stroke is centered on its path, so a radius of (100 - 4) / 2 = 48 with width 4
            // covers 46 to 50 and meets the image's edge.
            canvas.drawCircle(cx, cy, (diameter - mBorderWidth) / 2f, mBorderPaint);
        }
    }
}
