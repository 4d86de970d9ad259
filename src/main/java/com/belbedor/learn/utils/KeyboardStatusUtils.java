/*
 * Reports whether the soft keyboard looks open by comparing the decor view's height with the
 * bottom of the window's visible frame.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

/**
 * @ClassName KeyboardStatusUtils
 */
public class KeyboardStatusUtils {

    //键盘高度阈值(dp)
    private static final int KEYBOARD_HEIGHT_THRESHOLD = 200;

    /**
     * 检查键盘是否显示
     *
     * @return true: 键盘正在显示, false: 键盘已收起
     */
    public static boolean isKeyboardShowing(Window window) {
        // A null window counts as no keyboard.
        if (window == null) {
            return false;
        }

        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = window.getDecorView().getHeight();
        // Gap below the visible frame, e.g. a 2400 px decor view whose frame bottom is 1500 gives
        // 900 px.
        int keypadHeight = screenHeight - rect.bottom;

        // 200 dp at density 3.0 is 600 px, so a 900 px gap counts as showing.
        return keypadHeight > dp2px(window.getContext(), KEYBOARD_HEIGHT_THRESHOLD);
    }

    /**
     * dp转px
     */
    private static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5f rounds to nearest rather than truncating, e.g. 7 dp at 1.5 is 10.5 and becomes
        // 11.
        return (int) (dpValue * scale + 0.5f);
    }


}
