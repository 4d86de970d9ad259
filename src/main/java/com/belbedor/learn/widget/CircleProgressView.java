/*
 * Draws a square ring: a light grey full circle and, over it, a green arc that starts at the top
 * and runs clockwise for progress out of max, capped at a full circle. Both setters turn negative
 * values into zero and request a redraw.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按 progress / progressMax 画出进度弧，从顶部顺时针。
 */
public class CircleProgressView extends View {

    private int mProgressMax = 100;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressMax(int max) {
        mProgressMax = Math.max(0, max);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 未给定大小时为 48dp 的正方形
        int def = (int) (48 * getResources().getDisplayMetrics().density);
        // The smaller of the two resolved sides is used for both, so the view always stays square.
        int size = Math.min(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width, and the oval is inset by half a stroke so the thick
        // line stays inside the bounds. At 120 px the stroke is 12 and the oval spans 6 to 114.
        float stroke = getWidth() / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setColor(0xFFE8E8EA);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        // A max of zero is skipped, which avoids dividing by zero below.
        if (mProgressMax > 0 && mProgress > 0) {
            mPaint.setColor(0xFF46D394);
            // Minus 90 degrees is the 12 o'clock position. Progress 30 of 120 sweeps 90 degrees,
            // and progress above max is capped at the full 360.
            canvas.drawArc(mRect, -90, 360f * Math.min(mProgress, mProgressMax) / mProgressMax, false, mPaint);
        }
    }
}
