/*
 * One lazily built instance receives the framework's activity callbacks after init and keeps three
 * pieces of state: the live activities, the count of started ones, and a flag for a recreation in
 * progress. The list's last entry is the top, moved there again on each resume; the started count
 * passing 0 to 1 and 1 to 0 marks foreground and background; the list emptying and refilling marks
 * app destroy and create, except across a configuration change. Listeners are called over a copy
 * of their list, so one may unregister itself.
 */
package com.belbedor.learn.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's open activities in the order they were opened, knows the one on top and the
 * resumed one, finishes them by class, and tells listeners when the app as a whole is created,
 * goes to the background, comes back, or is destroyed. The application registers it with init().
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * by lazy builds the instance on first use and is synchronized by default.
         */
        private val sInstance: ActivityManager by lazy { ActivityManager() }

        fun getInstance(): ActivityManager = sInstance
    }

    private val activities = mutableListOf<Activity>()
    private val lifecycleCallbacks = mutableListOf<ApplicationLifecycleCallback>()
    private var startedCount = 0
    /**
     * Set when the last activity dies in a configuration change, so its replacement is not
     * reported as a new app start.
     */
    private var recreating = false

    /** The most recently opened activity that is still open. */
    val topActivity: Activity?
        get() = activities.lastOrNull()

    /** The activity in the resumed state, if any. */
    var resumedActivity: Activity? = null
        private set

    /**
     * Activities created before this call are never added to the list.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun registerApplicationLifecycleCallback(callback: ApplicationLifecycleCallback) {
        // A callback registered twice is still called once per event.
        if (!lifecycleCallbacks.contains(callback)) {
            lifecycleCallbacks.add(callback)
        }
    }

    fun unregisterApplicationLifecycleCallback(callback: ApplicationLifecycleCallback) {
        lifecycleCallbacks.remove(callback)
    }

    /** Finishes every open activity of the given class. */
    fun finishActivity(clazz: Class<out Activity>) {
        // Matches the exact class, not subclasses; entries leave the list later, in
        // onActivityDestroyed.
        activities.filter { it.javaClass == clazz }.forEach { if (!it.isFinishing) it.finish() }
    }

    /** Finishes every open activity except those of the given classes. */
    fun finishAllActivities(vararg keep: Class<out Activity>) {
        // With no classes given, every open activity is finished.
        activities.filter { activity -> keep.none { it == activity.javaClass } }
            .forEach { if (!it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Remove-then-add keeps each activity once, at the end of the list.
        activities.remove(activity)
        activities.add(activity)
        // Example: rotating the only activity destroys it with recreating set; the new one makes
        // the size 1 but fires no create, and the flag is cleared.
        if (activities.size == 1 && !recreating) {
            lifecycleCallbacks.toList().forEach { it.onApplicationCreate(activity) }
        }
        recreating = false
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            lifecycleCallbacks.toList().forEach { it.onApplicationForeground(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        // The resumed activity is on top again, e.g. after the one above it closed.
        if (activities.remove(activity)) {
            activities.add(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity === activity) {
            resumedActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A configuration change also stops the activity, yet is not reported as going to the
        // background.
        startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            lifecycleCallbacks.toList().forEach { it.onApplicationBackground(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (resumedActivity === activity) {
            resumedActivity = null
        }
        // Only the last activity leaving can end the app; rotation is told apart by
        // isChangingConfigurations.
        if (activities.isEmpty()) {
            recreating = activity.isChangingConfigurations
            if (!recreating) {
                lifecycleCallbacks.toList().forEach { it.onApplicationDestroy(activity) }
            }
        }
    }

    interface ApplicationLifecycleCallback {
        fun onApplicationCreate(activity: Activity)
        fun onApplicationDestroy(activity: Activity)
        fun onApplicationBackground(activity: Activity)
        fun onApplicationForeground(activity: Activity)
    }
}
