/*
 * Tracks open activities in one process-wide stack, fed either by the lifecycle callbacks that
 * register installs or by screens calling addActivity and removeActivity themselves; both can run
 * because duplicates are ignored. resumedActivity follows resume and pause, so getCurrentActivity
 * prefers the visible screen. The finish methods pop an activity from the stack before calling
 * finish, so the later removeActivity from onDestroy finds nothing left to remove. Stack methods
 * synchronize on the single instance.
 */
package com.wellebex.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities, newest on top: screens add themselves on create and remove
 * themselves on destroy (or the registered lifecycle callbacks do it), so the current activity can
 * be had anywhere and screens can be closed in bulk.
 */
public class HsActivityManager {

    private static HsActivityManager instance;
    /**
     * Newest at the top: addActivity pushes, and the back-to-first methods pop from the top.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    private Activity resumedActivity;
    private Class<?> homeClass;

    private HsActivityManager() {
    }

    /**
     * Creates the instance on first use under the class lock, so concurrent first calls still get
     * one instance.
     */
    public static synchronized HsActivityManager getInstance() {
        if (instance == null) {
            instance = new HsActivityManager();
        }
        return instance;
    }

    /** Tracks every activity of app through lifecycle callbacks. */
    public void register(Application app) {
        // Created pushes and Destroyed removes, keeping the stack in step with the screens the app
        // actually has open.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the pausing activity is the one recorded, so a late pause of an
                // older screen does not erase a newer one that has already resumed.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    /** The home screen class that backToHome keeps. */
    public void setHomeClass(Class<?> homeClass) {
        this.homeClass = homeClass;
    }

    public synchronized void addActivity(Activity activity) {
        // The contains check stops an activity from being pushed twice when both the callback and
        // the screen itself add it.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * Also drops resumedActivity when it refers to the removed screen, so getCurrentActivity never
     * returns a destroyed activity from that field.
     */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    /** The newest open activity (the resumed one when known), or null. */
    public synchronized Activity getCurrentActivity() {
        // The resumed activity wins unless it is finishing.
        if (resumedActivity != null && !resumedActivity.isFinishing()) {
            return resumedActivity;
        }
        // Searches from the top for the first activity not finishing. Example: [Home, Detail],
        // with Detail finishing, gives Home.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity a = activityStack.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        // When every activity is finishing, the top one is returned anyway; null comes back only
        // for an empty stack.
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Stack<Activity> getActivityStack() {
        // Returns the live stack rather than a copy.
        return activityStack;
    }

    /** Finishes the open activities of the class named className. */
    public synchronized void finishActivity(String className) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            // Matches the exact class name only, so subclasses of that class stay open.
            if (a.getClass().getName().equals(className)) {
                // Removes through the iterator so that changing the stack while looping over it
                // does not throw, and does so before finish so the removal from onDestroy is a
                // no-op.
                it.remove();
                a.finish();
            }
        }
    }

    public synchronized void finishAll() {
        while (!activityStack.isEmpty()) {
            Activity a = activityStack.pop();
            // Already finishing activities are only dropped from the stack, not finished a second
            // time.
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        resumedActivity = null;
    }

    public void clearActivities() {
        finishAll();
    }

    /** Closes every screen above the home screen (the first one when no home class is set). */
    public synchronized void backToHome() {
        // Always keeps at least one screen, and stops early at the first instance of homeClass
        // from the top. Example: [Home, A, B] finishes B and then A. [X, Home, A] finishes A and
        // stops at Home. With no homeClass set, everything above the bottom screen closes.
        while (activityStack.size() > 1) {
            Activity top = activityStack.peek();
            if (homeClass != null && homeClass.isInstance(top)) {
                break;
            }
            activityStack.pop();
            top.finish();
        }
    }

    /** Closes every screen but the first (bottom) one. */
    public synchronized void returnToFirstLevel() {
        while (activityStack.size() > 1) {
            // Unlike finishAll, this calls finish even on activities that are already finishing.
            activityStack.pop().finish();
        }
    }
}
