/*
 * Places an eye icon at the right end and switches the transformation method between masked and
 * plain text. mVisible holds the current state, the icon's alpha mirrors it, and a tap on the
 * icon's strip flips it.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Password field, hidden at first; a tap on the eye icon at its end shows or hides the text.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mEyeDrawable;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEyeDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        if (mEyeDrawable != null) {
            // mutate gives this view its own copy of the drawable's state, so the alpha set later
            // doesn't change other users of the same resource.
            mEyeDrawable.mutate().setBounds(0, 0, mEyeDrawable.getIntrinsicWidth(), mEyeDrawable.getIntrinsicHeight());
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        }
        setPasswordVisible(false);
    }

    public void setPasswordVisible(boolean visible) {
        mVisible = visible;
        // The cursor end is saved because changing the transformation method can move it; it is
        // put back only if it still lies within the text.
        int selection = getSelectionEnd();
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (mEyeDrawable != null) {
            // Full alpha while the text shows, dimmed to 100 of 255 while it is masked.
            mEyeDrawable.setAlpha(visible ? 255 : 100);
        }
        if (selection >= 0 && selection <= length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events inside the strip are consumed as well, so only the up event flips
        // the state.
        if (mEyeDrawable != null && event.getX() >= getWidth() - getPaddingRight() - mEyeDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setPasswordVisible(!mVisible);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
