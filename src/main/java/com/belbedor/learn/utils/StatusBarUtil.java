/*
 * Static helpers that restyle a window's status bar. The one method makes a dialog draw edge to
 * edge under a transparent bar and returns at once for a null window.
 */
package com.belbedor.learn.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window styles for the status bar.
 */
public class StatusBarUtil {

    /**
     * A dialog window laid out under a transparent status bar, with a transparent background.
     */
    public static void setDialogWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent-status flag would keep its own scrim over the bar. Clearing it lets the
        // transparent colour take effect, and that colour needs the system-bar-background flag
        // added above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar. LAYOUT_STABLE keeps the
        // reported insets as if the bars were shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
