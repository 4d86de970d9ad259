// Stand-in for com.hjq.toast.ToastUtils (getActivity ToastUtils <= 11): shows Android Toasts in the
// style given to init().
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public final class ToastUtils {
    private static Application sApplication;
    private static BlackToastStyle sStyle;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    public static void init(Application application, BlackToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void show(int id) {
        checkInit();
        show(sApplication.getText(id));
    }

    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    /**
     * Each call makes a new Toast without cancelling the one still showing, unlike ToastUtils,
     * which cancels the previous toast first.
     */
    private static void showNow(CharSequence text) {
        Toast toast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (sStyle != null) {
            TextView view = sStyle.createView(sApplication);
            view.setText(text);
            toast.setView(view);
        }
        toast.show();
    }

    private static void checkInit() {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
    }
}
