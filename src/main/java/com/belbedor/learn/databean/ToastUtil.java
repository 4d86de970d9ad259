/*
 * Shows short centred toasts through one shared Toast, created on the first show with that
 * caller's context and reused afterwards; cancelToast dismisses it.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 复用同一个 Toast
     **/
    private static Toast mToast;

    public synchronized static void show(Context context, String info) {
        // Empty text or a null context returns without showing; synchronized so concurrent first
        // calls cannot each create a Toast.
        if (TextUtils.isEmpty(info) || context == null) return;

        if (mToast == null) {
            mToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        }
        mToast.setText(info);
        mToast.setGravity(Gravity.CENTER, 0, 0);

        mToast.show();
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
