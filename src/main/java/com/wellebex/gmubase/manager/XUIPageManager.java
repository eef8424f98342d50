/*
 * Runs back navigation for one mini app, removing pages from the end of the inherited page list
 * and cache map and tearing down their activities or fragments. Both methods work in two passes
 * under a lock on mHybridPageList. The first pass pops entries down to a target index. A fragment
 * whose activity has an empty back stack is not removed; its activity is collected instead. The
 * second pass drops the page entries of those collected activities. When no cached page is left,
 * the mini app's task is finished, HybridCore leaves XUI mode and the app's entry is removed.
 */
package com.wellebex.gmubase.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class XUIPageManager extends PageManager {

    public static XUIPageManager mInstance;

    /**
     * Key of this mini app in HybridCore's mini app list; used to find its splash activity and to
     * unregister it on exit.
     */
    private String mMiniAppKey;

    protected XUIPageManager(String mMiniAppKey) {
        this.mMiniAppKey = mMiniAppKey;
    }

    /**
     * When mAppStatusList is non-empty and the top page index is at or below its last entry, the
     * press is ignored. For example, 3 pages give index 2, and a last entry of 2 blocks the back.
     */
    @Override
    public void backButtonClick() {
        if (mAppStatusList != null && mAppStatusList.size() > 0) {
            int index = 0;
            if (getCurrentPage() instanceof Fragment)
                index = mHybridPageList.size() - 1;
            else if (getCurrentPage() instanceof Fragment)
                index = mHybridPageList.size() - 2;
            else
                index = mHybridPageList.size() - 1;
            if (index <= mAppStatusList.get(mAppStatusList.size() - 1))
                return;
        }
        // index ends up as mHybridPageList.size() - 1, so only the top page is popped. With an
        // empty list it is -1: the loop does nothing and the method returns at the empty check.
        int index;
        if (getCurrentPage() instanceof Fragment) {
            index = mHybridPageList.size() - 1;
        } else if (getCurrentPage() instanceof Fragment) {
            index = mHybridPageList.size() - 2;
        } else {
            index = mHybridPageList.size() - 1;
        }
        // Only the first page remains, so nothing is popped and the listener decides what to do.
        if (index == 0) {
            if (pageBackIndex0Listener != null) {
                pageBackIndex0Listener.onReceivePageBackIndex0();
            }
            return;
        }

        // activities whose last fragment is removed are finished afterwards
        List<Object> list = new ArrayList<>();

        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= index && i > -1; i--) {
                String key = mHybridPageList.remove(i);
                PageObject object = mCachePageMap.remove(key);
                removeInfo(key);
                // Activity pages are finished at once unless they are already finishing.
                if (object != null && object.isActivity()) {
                    FragmentActivity activity = (FragmentActivity) object.getObject();
                    if (!activity.isFinishing())
                        activity.finish();
                } else if (object != null && object.isFragment()) {
                    Fragment fragment = (Fragment) object.getObject();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // With an empty fragment back stack the fragment stays and its activity is
                        // queued for the second pass; otherwise only the fragment is removed by a
                        // transaction.
                        if (fragmentManager.getBackStackEntryCount() == 0 && activity != null) {
                            list.add(activity);
                        } else {
                            fragmentTransaction.remove(fragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
            }
        }
        // Returning here skips the exit check, so from this method the mini app is left only after
        // the second pass.
        if (list.size() == 0)
            return;

        synchronized (mHybridPageList) {
            // For each collected activity, the first remaining entry holding it is dropped and the
            // activity is finished.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mHybridPageList.size(); j++) {
                    Object act = list.get(i);
                    String key = mHybridPageList.get(j);
                    PageObject object = mCachePageMap.get(key);
                    if (object != null && act.equals(object.getObject())) {
                        mHybridPageList.remove(j);
                        mCachePageMap.remove(key);
                        removeInfo(key);
                        ((FragmentActivity) act).finish();
                        break;
                    }
                }
            }

            // no pages left: leave the mini app
            if (mCachePageMap == null || mCachePageMap.size() == 0) {
                closeActivity();
                HybridCore.getInstance().exitXUIMode();
                // Unregistering comes last because closeActivity looks up this key in the same
                // list.
                HybridCore.getInstance().getMiniAppList().remove(mMiniAppKey);
            }
        }
    }

    /**
     * Pops every page at position index or higher: with 5 pages, back(2) removes positions 4, 3
     * and 2. Activity pages popped here leave the lists without being finished.
     */
    @Override
    public void back(int index) {
        if (index == 0) {
            if (pageBackIndex0Listener != null) {
                pageBackIndex0Listener.onReceivePageBackIndex0();
            }
            return;
        }
        List<Object> list = new ArrayList<>();

        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= index && i > -1; i--) {
                String key = mHybridPageList.remove(i);
                PageObject object = mCachePageMap.remove(key);
                removeInfo(key);
                if (object != null && object.isFragment()) {
                    Fragment fragment = (Fragment) object.getObject();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (fragmentManager.getBackStackEntryCount() == 0 && activity != null) {
                            list.add(activity);
                        } else {
                            fragmentTransaction.remove(fragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
            }
        }
        // No fragment page needed its whole activity closed, so the mini app is exited only if
        // no pages remain.
        if (list.size() == 0 && (mCachePageMap == null || mCachePageMap.size() == 0)) {
            closeActivity();
            HybridCore.getInstance().exitXUIMode();
            HybridCore.getInstance().getMiniAppList().remove(mMiniAppKey);
            return;
        }

        // The collected activities' entries are dropped from the lists but, unlike in
        // backButtonClick, the activities are not finished.
        synchronized (mHybridPageList) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mHybridPageList.size(); j++) {
                    Object act = list.get(i);
                    String key = mHybridPageList.get(j);
                    PageObject object = mCachePageMap.get(key);
                    if (object != null && act.equals(object.getObject())) {
                        mHybridPageList.remove(j);
                        mCachePageMap.remove(key);
                        removeInfo(key);
                        break;
                    }
                }
            }
        }

        // no pages left: leave the mini app
        if (mCachePageMap == null || mCachePageMap.size() == 0) {
            closeActivity();
            HybridCore.getInstance().exitXUIMode();
            HybridCore.getInstance().getMiniAppList().remove(mMiniAppKey);
        }
    }

    // finishes the task started by the mini app's splash activity
    private void closeActivity() {
        // Scans up to 30 running tasks for one whose base activity is in AppConfig.getAppId()'s
        // package and is this mini app's splash activity. If none matches, taskId stays 0.
        ActivityManager mAm = (ActivityManager) HybridCore.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(30);
        String packageName = AppConfig.getAppId();
        int taskId = 0;
        for (int i = 0; i < taskList.size(); i++) {
            // The mini app must still be registered under mMiniAppKey here, or the cast result is
            // null and reading splashActivity throws.
            if (packageName.equals(taskList.get(i).baseActivity.getPackageName()) && taskList.get(i).baseActivity.getClassName().equals(((HybridCore.MiniAppInfo) HybridCore.getInstance().getMiniAppList().get(mMiniAppKey)).splashActivity)) {
                taskId = taskList.get(i).id;
                break;
            }
        }

        // getAppTasks needs API 21, so below Lollipop no task is finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < mAm.getAppTasks().size(); i++) {
                // There is no break, so every app task with the matching id is finished and
                // removed from recents.
                if (mAm.getAppTasks().get(i).getTaskInfo().id == taskId) {
                    mAm.getAppTasks().get(i).finishAndRemoveTask();
                }
            }
        }
    }
}
