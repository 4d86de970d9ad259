/*
 * Before FrameLayout measures its children, one measure spec is rewritten to an exact size derived
 * from the other.
 */
package com.belbedor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps a width:height ratio (1:1 unless set): with an exact width the height
 * follows, else with an exact height the width follows.
 */
public class RatioFrameLayout extends FrameLayout {

    private float mWidthRatio = 1;
    private float mHeightRatio = 1;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeRatio(float widthRatio, float heightRatio) {
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of zero or below turns the rule off, and if neither side is exact the specs pass
        // through unchanged.
        if (mWidthRatio > 0 && mHeightRatio > 0) {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // Width takes priority when both sides are exact. Example: exact width 300 with
                // ratio 4:3 gives (int) (300 * 3 / 4) = 225, and the cast drops any fraction.
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mHeightRatio / mWidthRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // Example: exact height 200 with ratio 16:9 gives (int) (200 * 16 / 9) = 355.
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) * mWidthRatio / mHeightRatio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
