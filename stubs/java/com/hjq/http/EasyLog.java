// Stand-in for EasyHttp's EasyLog: debug logging.
package com.hjq.http;

import android.util.Log;

public final class EasyLog {

    private EasyLog() {
    }

    public static void print(String log) {
        // This stub always logs. EasyHttp's EasyLog prints only while logging is enabled in
        // EasyConfig.
        Log.d("EasyHttp", String.valueOf(log));
    }
}
