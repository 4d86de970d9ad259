/*
 * Swaps the label for a progress, success or error mark and disables the button, remembering the
 * label the first time it is replaced. reset() restores that label and re-enables the button, and
 * showError() schedules reset() one second later.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that shows the state of a submit: in progress (disabled), succeeded or failed. After an
 * error it returns to its own text after a moment; reset() returns at once.
 */
public class SubmitButton extends AppCompatButton {

    private CharSequence mNormalText;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        changeState("…", false);
    }

    public void showSucceed() {
        changeState("✓", false);
    }

    public void showError() {
        changeState("✕", false);
        postDelayed(this::reset, 1000);
    }

    public void reset() {
        if (mNormalText != null) {
            setText(mNormalText);
            mNormalText = null;
        }
        setEnabled(true);
    }

    private void changeState(CharSequence text, boolean enabled) {
        // The label is saved only once, so going from progress to error still restores the
        // original label rather than the progress mark.
        if (mNormalText == null) {
            mNormalText = getText();
        }
        setText(text);
        setEnabled(enabled);
    }
}
