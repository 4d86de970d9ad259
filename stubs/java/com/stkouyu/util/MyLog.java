// Stand-in for the speech evaluation SDK's logger (com.stkouyu.util.MyLog), over android.util.Log.
package com.stkouyu.util;

import android.util.Log;

public class MyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
