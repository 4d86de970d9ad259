/*
 * Registers itself as a global layout listener on the content view in the constructor, so every
 * layout pass compares the visible window frame with the root height and reports only changes of
 * the open state.
 */
package com.belbedor.learn.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    /**
     * Starts false, so a keyboard already open at the first layout is reported as opened.
     */
    private boolean mOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // Example: root 2000 px, visible bottom 1200 gives 800; that exceeds 500, so the keyboard
        // counts as open.
        int keyboardHeight = screenHeight - visible.bottom;
        // More than a quarter of the screen covered means the keyboard is up.
        boolean opened = keyboardHeight > screenHeight / 4;
        // Repeated layouts in the same state report nothing.
        if (opened == mOpened) {
            return;
        }
        mOpened = opened;
        // The state is recorded even without a listener, so one set later hears only the next
        // change.
        if (mListener == null) {
            return;
        }
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
