/*
 * Toggles full screen for one activity by setting both the window's FLAG_FULLSCREEN and the decor
 * view's system UI flags; each method undoes the other and can be called repeatedly.
 */
package com.belbedor.learn.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Hides and brings back the status and navigation bars of an activity for full-screen video.
 */
public class FullScreenHelper {

    /**
     * Immersive sticky lets a swipe show the bars briefly without leaving full screen; the layout
     * flags keep content laid out as if the bars were gone.
     */
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private final Activity mActivity;

    public FullScreenHelper(Activity activity) {
        mActivity = activity;
    }

    public void enterFullScreen() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(FULL_SCREEN_FLAGS);
    }

    public void exitFullScreen() {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set on entry.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
