// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly): the real SDK loads a native
// library and uploads reports to its servers; this one only writes caught exceptions to the Android log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reports go to the log (app " + appId + ")");
    }

    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "caught exception", thr);
    }
}
