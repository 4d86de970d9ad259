/*
 * Draws a thick arc track with two colored progress arcs over it. Each arc's length is its
 * progress divided by a shared maximum, times the track's sweep. The constructor reads size,
 * colors and angles from layout attributes, then builds three stroke paints from them.
 * onSizeChanged fits the arc box to the view, and onDraw paints the track, then the first segment,
 * then the second, so the second covers the first where they overlap. Each setter changes a value
 * and calls invalidate so the next draw uses it.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbedor.learn.R;

public class ArcProgressBar extends View {

    private Paint mBgPaint, mProgressPaint1, mProgressPaint2;
    private RectF mArcRectF;
    private float mArcWidth;
    private int mArcBgColor, mArcProgressColor1, mArcProgressColor2;
    /**
     * Initial values give a visible drawing before any setter runs; the one maximum is shared by
     * both segments.
     */
    private int mMaxProgress = 158, mProgress1 = 140, mProgress2 = 10;
    private int mArcStartAngle, mArcSweepAngle;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        // The paints copy width and colors from the fields, so attributes must be read before this
        // call.
        initPaints();
    }

    private void initAttrs(AttributeSet attrs) {
        // Attributes are read by position in the styleable array; each default applies when that
        // attribute is absent from the layout.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
        mArcWidth = typedArray.getDimension(5, 40);
        mArcBgColor = typedArray.getColor(0, Color.parseColor("#E8E8E8"));
        mArcProgressColor1 = typedArray.getColor(1, Color.parseColor("#FFC107"));
        mArcProgressColor2 = typedArray.getColor(2, Color.parseColor("#2196F3"));
        // Angles are in degrees, 0 at three o'clock and positive clockwise; the defaults start at
        // upper left and sweep 270 degrees, leaving a 90-degree gap centered at the bottom.
        mArcStartAngle = typedArray.getInt(3, -135);
        mArcSweepAngle = typedArray.getInt(4, 270);
        // Recycling releases the array, so it must come after the last read.
        typedArray.recycle();
    }

    private void initPaints() {
        // 背景画笔
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mArcWidth);
        mBgPaint.setColor(mArcBgColor);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        // 进度画笔1
        mProgressPaint1 = new Paint();
        mProgressPaint1.setAntiAlias(true);
        mProgressPaint1.setStyle(Paint.Style.STROKE);
        mProgressPaint1.setStrokeWidth(mArcWidth);
        mProgressPaint1.setColor(mArcProgressColor1);
        mProgressPaint1.setStrokeCap(Paint.Cap.ROUND);

        // 进度画笔2
        mProgressPaint2 = new Paint();
        mProgressPaint2.setAntiAlias(true);
        mProgressPaint2.setStyle(Paint.Style.STROKE);
        mProgressPaint2.setStrokeWidth(mArcWidth);
        mProgressPaint2.setColor(mArcProgressColor2);
        mProgressPaint2.setStrokeCap(Paint.Cap.ROUND);

        mArcRectF = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfWidth = mArcWidth / 2;
        // The stroke is centered on the oval's edge, so insetting by half its width keeps the
        // whole stroke inside the view; width 40 in a 400x400 view gives a box from 20 to 380.
        mArcRectF.set(halfWidth, halfWidth, w - halfWidth, h - halfWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景弧
        canvas.drawArc(mArcRectF, mArcStartAngle, mArcSweepAngle, false, mBgPaint);

        // 计算进度角度
        float sweepAngle1 = (float) mProgress1 / mMaxProgress * mArcSweepAngle;
        // Casting to float before dividing avoids integer division, which would give 0 for any
        // progress below the max; with the defaults 140/158*270 is about 239.2 degrees and
        // 10/158*270 about 17.1. A max of 0 gives an infinite or NaN angle instead of an
        // exception.
        float sweepAngle2 = (float) mProgress2 / mMaxProgress * mArcSweepAngle;

        // 绘制第一段进度（颜色1）
        if (sweepAngle1 > 0) {
            // Only positive angles are drawn; zero, negative and NaN results skip this segment.
            canvas.drawArc(mArcRectF, mArcStartAngle, sweepAngle1, false, mProgressPaint1);
        }

        // 绘制第二段进度（颜色2）
        if (sweepAngle2 > 0) {
            // Starts at the same angle as the first segment and is drawn after it, so with the
            // defaults it covers the first 17 degrees of the first segment.
            canvas.drawArc(mArcRectF, mArcStartAngle, sweepAngle2, false, mProgressPaint2);
        }
    }

    // 公共方法
    public void setMaxProgress(int max) {
        mMaxProgress = max;
        // Only schedules a redraw; there is no range check, so a progress above the max draws past
        // the track's end.
        invalidate();
    }

    public void setProgress1(int progress1) {
        mProgress1 = progress1;
        invalidate();
    }

    public void setProgress2(int progress2) {
        mProgress2 = progress2;
        invalidate();
    }

    public void setArcBgColor(int color) {
        mArcBgColor = color;
        // onDraw uses the paint rather than the field, so the paint is updated as well.
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setArcProgressColor1(int color) {
        mArcProgressColor1 = color;
        mProgressPaint1.setColor(color);
        invalidate();
    }

    public void setArcProgressColor2(int color) {
        mArcProgressColor2 = color;
        mProgressPaint2.setColor(color);
        invalidate();
    }
}
