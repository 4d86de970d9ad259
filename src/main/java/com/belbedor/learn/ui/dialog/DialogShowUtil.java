/*
 * Keeps at most one LoadingDataDialog per Activity in a static map and shows or hides it from any
 * Context. Each call first unwraps the Context to its Activity and ignores contexts that resolve
 * to none. The show calls create and cache a dialog on first use and reuse it afterwards. The hide
 * calls remove the entry, so the next show builds a fresh dialog. Every method synchronizes on the
 * class, so map reads and writes are serialized.
 */
package com.belbedor.learn.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.belbedor.learn.manager.ActivityManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DialogShowUtil {
    /**
     * Keyed by Activity instance; an entry stays until a dismiss call removes it or the map is
     * cleared.
     */
    private static final Map<Activity, LoadingDataDialog> DIALOG_MAP = new HashMap<>();

    public synchronized static void dialogShow(Context context) {
        Activity activity = findActivity(context);
        // Finishing or destroyed activities are skipped, so no window is attached to them.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        LoadingDataDialog wd = DIALOG_MAP.get(activity);
        if (wd == null) {
            wd = new LoadingDataDialog(activity).builder();
            DIALOG_MAP.put(activity, wd);
        } else {
            // Hiding the cached dialog first lets show() display it again, since show() does
            // nothing while the dialog is already showing.
            wd.disMiss();
        }
        wd.show();
    }

    public synchronized static void dialogShowNotMis(Context context) {
        Activity activity = findActivity(context);

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        LoadingDataDialog wd = DIALOG_MAP.get(activity);
        if (wd == null) {
            wd = new LoadingDataDialog(activity).builder();
            DIALOG_MAP.put(activity, wd);
        } else {
            wd.disMiss();
        }
        // Makes the dialog immune to back press and outside touch, and the cached instance keeps
        // that setting for later dialogShow calls on the same Activity.
        wd.showNotMis();
    }

    public synchronized static void dialogDisMis(Context context) {
        Activity activity = findActivity(context);

        // No finishing check here: the entry is removed in every case, and
        // LoadingDataDialog.disMiss decides whether to touch the window.
        if (activity == null) return;
        LoadingDataDialog wd = DIALOG_MAP.remove(activity);
        if (wd != null) {
            wd.disMiss();
        }
    }

    /**
     * 此方法会将当前的activity关联的dialog关闭，没有当前activity时关闭全部dialog
     */
    public synchronized static void dialogDisMis() {
        // ActivityManager supplies the resumed Activity; when there is none, every cached dialog
        // is hidden and the map emptied.
        Activity activity = ActivityManager.Companion.getInstance().getResumedActivity();

        if (activity != null) dialogDisMis(activity);
        else {
            Collection<LoadingDataDialog> wds = DIALOG_MAP.values();
            for (LoadingDataDialog wd : wds) {
                if (wd != null) {
                    wd.disMiss();
                }
            }
            DIALOG_MAP.clear();
        }
    }

    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // Stops when getBaseContext returns the same object, which would otherwise recurse
            // forever. A null base ends at the null check on the next call.
            if (baseContext != context) {
                return findActivity(baseContext);
            }
        }
        return null;
    }
}
