/*
 * Reacts only to activity destruction, removing and dismissing that activity's popup through
 * Logcat.dismissPopup; every other lifecycle event does nothing. Logcat.init registers it and
 * Logcat.release unregisters it.
 */
package com.wellebex.common.logcat

import android.app.Activity
import android.app.Application
import android.os.Bundle

object LogcatActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        Logcat.dismissPopup(context = activity)
    }
}
