// Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder (getActivity ShapeView): builds a view's
// background as a GradientDrawable from the values set on it.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;
    private int[] mGradientColors;
    private float mGradientRadius;
    private int mStrokeColor;
    private int mStrokeSize;
    private float mRadius;
    private int mShadowColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** Radius of a radial gradient. */
    public ShapeDrawableBuilder setSolidGradientRadius(int radius) {
        mGradientRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mRadius = radius;
        return this;
    }

    /** Kept for a shadow; no shadow size can be set here, so none is drawn. */
    public ShapeDrawableBuilder setShadowColor(int color) {
        mShadowColor = color;
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        if (mGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        // The drawable is never made radial here, so this radius shows nothing on the
        // left-to-right gradient; ShapeView can also set a radial gradient type.
        if (mGradientRadius > 0) drawable.setGradientRadius(mGradientRadius);
        if (mStrokeSize > 0) drawable.setStroke(mStrokeSize, mStrokeColor);
        drawable.setCornerRadius(mRadius);
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
