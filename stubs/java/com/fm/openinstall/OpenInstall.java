// Stand-in for the OpenInstall SDK. No install-attribution service exists here: once init has run, getInstall answers
// empty AppData (no channel, no bound data) without error; before init it answers an error.
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public class OpenInstall {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void getInstall(AppInstallAdapter listener) {
        if (initialized) {
            listener.onInstallFinish(new AppData("", ""), null);
        } else {
            listener.onInstallFinish(null, new Error(-1, "OpenInstall.init not called", false));
        }
    }
}
