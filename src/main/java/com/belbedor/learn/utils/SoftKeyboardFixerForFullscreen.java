/*
 * Keeps the first child of the activity's content frame as tall as the part of the window that is
 * still visible, by listening to every global layout pass of that child's view tree. On each pass
 * it reads the visible frame, and only when the frame's bottom has changed does it set the child's
 * layout height and request a layout. The listener is never removed. assistActivity must run after
 * the content view is set, because without a child nothing is installed.
 */
package com.belbedor.learn.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Under an immersive (full screen) status bar the window does not resize for the soft keyboard.
 * This shrinks the activity's content to the visible part while the keyboard is up, so the focused
 * input stays above it, and gives the height back when it goes down.
 */
public class SoftKeyboardFixerForFullscreen {

    /**
     * mParams is the child's own layout params object, so writing its height and then requesting
     * layout resizes the child.
     */
    private final View mChild;
    private final ViewGroup.LayoutParams mParams;
    private int mLastVisibleHeight;

    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mParams = mChild == null ? null : mChild.getLayoutParams();
        if (mChild != null) {
            mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
        }
    }

    private void resizeChild() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        // The bottom edge is used, not the frame's height, so the area above the frame's top still
        // counts as visible height.
        int visibleHeight = visible.bottom;
        // Each requestLayout below causes another layout pass that calls back here, so an
        // unchanged bottom must return early or the passes would repeat.
        if (visibleHeight == mLastVisibleHeight) {
            return;
        }
        int fullHeight = mChild.getRootView().getHeight();
        // On a root 2400 px tall with the visible bottom at 1400, hidden is 1000, which is more
        // than 600, so the child is set to 1400 px. When the bottom returns to 2400, hidden is 0
        // and the height goes back to MATCH_PARENT.
        int hidden = fullHeight - visibleHeight;
        // More than a quarter of the screen hidden means the keyboard is up.
        mParams.height = hidden > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        mLastVisibleHeight = visibleHeight;
    }
}
