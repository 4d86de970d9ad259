/*
 * Every post method ends in postAtTime, which posts on one main-looper Handler shared by all
 * implementers and tags the task with the implementer itself. That tag is what lets
 * removeCallbacks() cancel one object's tasks and leave other objects' tasks alone.
 */
package com.belbedor.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Posts work to the main thread. Every task is tagged with the implementing object, so
 * removeCallbacks() drops only that object's pending tasks.
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return HANDLER;
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay is clamped to zero, so postDelayed(r, -500) runs as soon as the main
        // looper gets to it.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    /**
     * Removes every pending post of this runnable on the shared handler, whatever object tagged
     * it.
     */
    default void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
