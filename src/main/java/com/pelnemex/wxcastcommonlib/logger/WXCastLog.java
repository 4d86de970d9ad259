/*
 * Static wrappers over android.util.Log that add the prefix WXCast- to each tag, so all cast
 * output can be filtered by that prefix.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

/**
 * Log output of the cast modules, tagged "WXCast-" + the caller's tag.
 */
public final class WXCastLog {

    private WXCastLog() {
    }

    public static void d(String tag, String msg) {
        Log.d("WXCast-" + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i("WXCast-" + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w("WXCast-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("WXCast-" + tag, msg);
    }

    /**
     * This form uses the bare tag WXCast and passes the exception to Log, so its stack trace is
     * logged too.
     */
    public static void e(Throwable t, String msg) {
        Log.e("WXCast", msg, t);
    }
}
