/*
 * Detects the soft keyboard by comparing the root view height with the bottom of the window's
 * visible frame. A gap above 15% of that height counts as an open keyboard. setKeyboardListener
 * registers a global-layout listener on the decor view that remembers the last gap and open state
 * between layouts. getCurrentKeyboardHeight and isKeyboardShowing take one-off readings with the
 * same rule.
 */
package com.belbedor.learn.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘状态监听工具类
 */
public class KeyboardUtils {
    /**
     * 键盘状态监听器接口
     */
    public interface OnKeyboardStateChangeListener {
        /**
         * 键盘显示状态改变回调
         * @param isShowing 键盘是否显示
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardStateChange(boolean isShowing, int keyboardHeight);

        /**
         * 键盘高度变化回调（软键盘高度动态变化时触发）
         * @param keyboardHeight 当前键盘高度
         */
        void onKeyboardHeightChange(int keyboardHeight);
    }

    /**
     * 设置键盘状态监听
     * @param activity 当前Activity
     * @param listener 键盘状态监听器
     */
    public static void setKeyboardListener(Activity activity, OnKeyboardStateChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1 makes the first layout pass always compare the state.
            private int previousHeight = -1;
            private boolean isKeyboardShowing = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int screenHeight = decorView.getRootView().getHeight();
                // With a root height of 2000 and a visible bottom of 1200, the gap is 800. That
                // exceeds the 300 threshold, so it counts as showing.
                int keyboardHeight = screenHeight - rect.bottom;

                // 高度未变化时不处理
                if (previousHeight != keyboardHeight) {
                    previousHeight = keyboardHeight;

                    // 判断键盘是否显示（键盘高度超过屏幕高度的15%）
                    boolean currentlyShowing = keyboardHeight > (screenHeight * 0.15);

                    // An open/closed change fires onKeyboardStateChange. A new height while still
                    // open fires onKeyboardHeightChange. A new gap while closed fires nothing.
                    if (currentlyShowing != isKeyboardShowing) {
                        isKeyboardShowing = currentlyShowing;

                        if (listener != null) {
                            listener.onKeyboardStateChange(currentlyShowing, keyboardHeight);
                        }
                    } else if (isKeyboardShowing) {
                        // 键盘高度动态变化回调
                        if (listener != null) {
                            listener.onKeyboardHeightChange(keyboardHeight);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取当前键盘高度
     * @param activity 当前Activity
     * @return 键盘高度（像素）
     */
    public static int getCurrentKeyboardHeight(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        int screenHeight = decorView.getRootView().getHeight();
        int keyboardHeight = screenHeight - rect.bottom;

        // A gap at or below 15% of the height, such as a system bar, reports 0.
        return (keyboardHeight > (screenHeight * 0.15)) ? keyboardHeight : 0;
    }

    /**
     * 判断键盘是否正在显示
     * @param activity 当前Activity
     * @return true表示键盘正在显示
     */
    public static boolean isKeyboardShowing(Activity activity) {
        return getCurrentKeyboardHeight(activity) > 0;
    }
}
