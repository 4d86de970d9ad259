/*
 * A LinearLayout whose bottom padding is set from the bottom system window inset, so its content
 * clears the navigation bar.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * LinearLayout that keeps its content clear of the navigation bar: the bottom system inset becomes
 * its bottom padding.
 */
public class FitsLinearLayout extends LinearLayout {

    public FitsLinearLayout(Context context) {
        super(context);
    }

    public FitsLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The inset replaces any bottom padding set earlier. The insets are returned unconsumed,
        // so children still receive them.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
