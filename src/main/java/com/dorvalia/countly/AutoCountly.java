/*
 * Turns Activity lifecycle callbacks into analytics calls on one NetworksCountly. Each resume and
 * pause reports a page entered and left, by the activity's class name. A counter of started
 * activities reports app start when it rises from zero and app stop when it falls back to zero.
 * init must run once with a non-null Application and countly; later calls, or calls with null,
 * change nothing.
 */
package com.dorvalia.countly;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 自动采集：挂到 Application 的 Activity 生命周期上，页面显示/离开记为页面进出，
 * 所有页面都进入后台时记为应用关闭，再回到前台记为应用打开。只挂一次。
 */
public class AutoCountly implements Application.ActivityLifecycleCallbacks {

    private static AutoCountly instance;

    private final NetworksCountly countly;
    private int startedCount = 0;

    private AutoCountly(NetworksCountly countly) {
        this.countly = countly;
    }

    public static synchronized void init(Application application, NetworksCountly countly) {
        // The instance check means a second init never registers a second listener, so events are
        // not counted twice.
        if (application == null || countly == null || instance != null) {
            return;
        }
        instance = new AutoCountly(countly);
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only the 0 to 1 step reports onStart.
        if (startedCount++ == 0) {
            countly.onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        countly.trackPage(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        countly.trackPageEnd(activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard stops a stop with no matching start from pushing the count below zero.
        if (startedCount > 0 && --startedCount == 0) {
            countly.onStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
