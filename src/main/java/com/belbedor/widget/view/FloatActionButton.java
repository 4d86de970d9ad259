/*
 * Animates scale and alpha together over ANIM_TIME milliseconds, cancelling any running animation
 * before starting a new one.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that grows into view when shown and shrinks away when hidden.
 */
public class FloatActionButton extends AppCompatImageView {

    private static final long ANIM_TIME = 200;

    public FloatActionButton(Context context) {
        this(context, null);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        // Cancelling stops a hide in progress, whose end action would otherwise make the button
        // invisible after it had been shown again.
        animate().cancel();
        setVisibility(VISIBLE);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIM_TIME).start();
    }

    public void hide() {
        animate().cancel();
        // INVISIBLE keeps the button's layout space, and it is set only once the shrink has ended.
        animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(ANIM_TIME)
                .withEndAction(() -> setVisibility(INVISIBLE)).start();
    }
}
