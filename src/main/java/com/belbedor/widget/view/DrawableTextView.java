/*
 * Scales each relative compound drawable to the current line height as it is set, with the width
 * following the drawable's own aspect ratio.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose side drawables are sized to its line height, keeping their aspect ratio.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Drawables from XML are already set by the time this constructor body runs, so passing
        // them through the override again gives them the scaled bounds.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        int size = getLineHeight();
        for (Drawable drawable : new Drawable[]{start, top, end, bottom}) {
            if (drawable != null && drawable.getIntrinsicHeight() > 0) {
                // Example: a 48 by 24 drawable with a line height of 20 gets width 48 * 20 / 24 =
                // 40, and integer division drops any fraction. Drawables without a positive
                // intrinsic height keep their bounds.
                int width = drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, width, size);
            }
        }
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }
}
