/*
 * Scales the view to 90% while pressed and back to full size on release, each time with a 100 ms
 * animation started from dispatchSetPressed.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shrinks a little while pressed.
 */
public class ScaleImageView extends AppCompatImageView {

    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // A scale of 1f restores the normal size once the press ends.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
