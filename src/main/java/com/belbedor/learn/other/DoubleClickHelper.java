/*
 * Keeps the last press time in a static field shared by all callers.
 */
package com.belbedor.learn.other;

import android.os.SystemClock;

/**
 * Tells a second press within a short time from a first one (e.g. back twice to leave).
 */
public final class DoubleClickHelper {

    private static final long TIME_OUT = 1500;
    private static long sLastClickTime;

    /** True when this press comes within 1.5 s of the last one. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < TIME_OUT;
        // A detected double press resets the time to 0, so a third quick press starts a new pair:
        // presses at 0, 1 and 2 s give false, true, false.
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
