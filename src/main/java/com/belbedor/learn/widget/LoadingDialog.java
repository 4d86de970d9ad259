/*
 * Shows a loading window tagged "loading" over an activity through EasyWindow, and removes it by
 * that tag.
 */
package com.belbedor.learn.widget;

import android.app.Activity;
import android.util.Log;

import com.hjq.window.EasyWindow;
import com.hjq.window.EasyWindowManager;
import com.belbedor.learn.R;

public class LoadingDialog {

    public static void show(Activity activity){
        if (activity == null){
            return;
        }
        Log.e("TTTTT",activity.getLocalClassName());
        // Any window already carrying the tag is cancelled and recycled first, so a repeat call
        // replaces it instead of adding another.
        EasyWindowManager.cancelWindowByTag("loading");
        EasyWindowManager.recycleWindowByTag("loading");

        EasyWindow.with(activity)
                .setContentView(R.layout.wait_dialog)
                .setWindowTag("loading")
                .show();

    }
    public static void dismiss(){
        // Needs no activity, since the window is found by its tag.
        EasyWindowManager.cancelWindowByTag("loading");
        EasyWindowManager.recycleWindowByTag("loading");
    }
}
