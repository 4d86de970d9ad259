/*
 * Holds one process-wide list of open activities. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, and finishAll() closes whatever is still listed.
 */
package com.belbedor.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity, so all of them can be closed at once.
 */
public final class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityCollector() {}

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry, so a single remove clears it.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every collected activity that is not already finishing.
     */
    public void finishAll() {
        // A copy is iterated so the list may change while activities finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
