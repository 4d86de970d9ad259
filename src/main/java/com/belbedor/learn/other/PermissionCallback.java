/*
 * Abstract base for permission callbacks; it handles only the denial and leaves the rest of the
 * interface to subclasses.
 */
package com.belbedor.learn.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.belbedor.learn.manager.ActivityManager;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The app's permission callback: a permission refused for good can only be granted in the system
 * settings, so their page for this app is opened.
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A plain refusal does nothing, so the request can be made again.
        if (!never) {
            return;
        }
        // The settings page is started from the top activity ActivityManager tracks; with none
        // open, nothing happens.
        Activity activity = ActivityManager.Companion.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        // A device without such a settings screen throws here; the error is logged and ignored.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
