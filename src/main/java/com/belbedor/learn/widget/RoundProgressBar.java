/*
 * Draws a progress bar as two rounded rectangles: a full-size track in the background colour, then
 * a bar from the left edge whose width is progress/max of the view width. A radius of zero or less
 * becomes half the measured height, giving pill-shaped ends. Setters store the value and
 * invalidate so onDraw repaints with it.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbedor.learn.R;

/**
 * 自定义圆角进度条
 */
public class RoundProgressBar extends View {

    // 最大进度
    private int mMaxProgress = 100;
    // 当前进度
    private int mCurrentProgress;
    // 背景颜色
    private int mBgColor = 0xFFe0e0e0;
    // 进度条颜色
    private int mProgressColor = 0xFF4CAF50;
    // 圆角半径（设为0则自动为高度的一半，实现完美半圆角）
    private float mRadius = 0;

    // 画笔
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 绘制区域缓存
    private final RectF mBgRect = new RectF();
    private final RectF mProgressRect = new RectF();

    public RoundProgressBar(Context context) {
        super(context);
        init(null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by position in the styleable array: 0 progress, 1 max, 2 background
            // colour, 3 progress colour, 4 radius; each falls back to its field default, and
            // radius to 0.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
            mBgColor = ta.getColor(2, mBgColor);
            mProgressColor = ta.getColor(3, mProgressColor);
            mMaxProgress = ta.getInt(1, mMaxProgress);
            mCurrentProgress = ta.getInt(0, mCurrentProgress);
            mRadius = ta.getDimension(4, 0);

            ta.recycle();
        }
        // 初始化画笔
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Once replaced, mRadius is positive, so later measures keep half of the first height,
        // e.g. 12 for a 24px bar; setting a radius of 0 or less restores the automatic value on
        // the next measure.
        if (mRadius <= 0) {
            mRadius = getMeasuredHeight() / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;

        // 1. 绘制背景槽
        mPaint.setColor(mBgColor);
        mBgRect.set(0, 0, width, height);
        canvas.drawRoundRect(mBgRect, mRadius, mRadius, mPaint);

        // 2. 绘制当前进度
        if (mCurrentProgress > 0) {
            mPaint.setColor(mProgressColor);
            // 计算进度宽度
            float progressWidth = mCurrentProgress * 1f / mMaxProgress * width;
            mProgressRect.set(0, 0, progressWidth, height);
            canvas.drawRoundRect(mProgressRect, mRadius, mRadius, mPaint);
        }
    }

    /**
     * 设置进度值
     */
    public void setProgress(int progress) {
        if (progress < 0) progress = 0;
        // Clamps to 0..max: with max 100, -5 stores 0 and 150 stores 100.
        mCurrentProgress = progress > mMaxProgress ? mMaxProgress : progress;
        invalidate();
    }

    /**
     * 设置圆角半径
     */
    public void setProgressRadius(float progressRadius) {
        mRadius = progressRadius;
        invalidate();
    }

    /**
     * 设置最大进度
     */
    public void setMax(int max) {
        mMaxProgress = max;
        invalidate();
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return mCurrentProgress;
    }

    /**
     * 获取最大进度
     */
    public int getMax() {
        return mMaxProgress;
    }
}
