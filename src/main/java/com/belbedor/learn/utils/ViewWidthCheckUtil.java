/*
 * Checks whether a view is at least half as wide as its parent. It can answer later through a
 * callback posted on the parent's message queue, or at once as a return value. Both forms report
 * false for a missing view or parent and for a zero parent width.
 */
package com.belbedor.learn.utils;

import android.view.View;

/**
 * @ClassName ViewWidthCheckUtil
 */
public class ViewWidthCheckUtil {
    public static void isChildWidthHalfOfParent(View childView, OnCheckResultCallback callback) {
        // With a null callback nothing is reported; a null child with a callback gets false at
        // once, on the calling thread.
        if (childView == null || callback == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // 获取父布局
        View parentView = (View) childView.getParent();
        if (parentView == null) {
            callback.onResult(false);
            return;
        }

        // 使用post方法确保在布局完成后再获取宽度
        parentView.post(() -> {
            // 获取宽度
            int parentWidth = parentView.getWidth();
            int childWidth = childView.getWidth();

            // Without this guard a zero parent width would make any child pass, since every width
            // is >= 0.
            if (parentWidth == 0) {
                callback.onResult(false);
                return;
            }

            // 判断子布局宽度是否大于等于父布局宽度的一半
            boolean isGreaterOrEqual = childWidth >= (parentWidth / 2.0f);
            // The float half avoids truncation, e.g. a 1080 px parent needs 540 px (540 true, 539
            // false), while a 1081 px parent needs 540.5, so 540 is false.
            callback.onResult(isGreaterOrEqual);
        });
    }

    /**
     * 同步方法：检查子布局宽度是否大于等于父布局宽度的一半
     *
     * @param childView 子布局
     * @return 是否符合条件
     */
    public static boolean isChildWidthHalfOfParentSync(View childView) {
        if (childView == null) {
            return false;
        }

        View parentView = (View) childView.getParent();
        if (parentView == null) {
            return false;
        }

        // Widths are read immediately, so before layout both can be 0 and the result is false.
        int parentWidth = parentView.getWidth();
        int childWidth = childView.getWidth();

        if (parentWidth == 0) {
            return false;
        }

        return childWidth >= (parentWidth / 2.0f);
    }

    /**
     * 结果回调接口
     */
    public interface OnCheckResultCallback {
        void onResult(boolean isValid);
    }
}
