/*
 * Detects when the app's screens have been covered by another app and warns the user when the app
 * leaves the foreground. A lazily created singleton, built only while ENABLE is true, stores the
 * installed system packages plus the app's own id in a static list. checkActivity and
 * isJumpWithinPackage compare the foreground package from getCurrentPkgName against that list or
 * the app id. alertNoticeDelayed queues a task on a shared Timer that shows a toast if the app is
 * no longer in front, and cancleNotice disarms the newest queued task. With ENABLE false, every
 * method returns early and reports no hijack.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity处于非本app包名下，栈顶Activity不是安全包名下，就表示Activity之间的跳转被劫持了
 */
public class AntiHijackingUtil {
    public static final String TAG ="AntiHijackingUtil" ;

    private  static AntiHijackingUtil mInstance;
    private List<ApplicationInfo> mlistAppInfo;

    /**
     * Pending notice tasks in scheduling order, read as a stack by cancleNotice; a task that shows
     * its toast removes itself.
     */
    static List<AntiTimeTask> tasks;

    /**
     * While false, the constructor leaves pm, safePackages, timer and tasks unset, so each
     * method's early return keeps it from touching them.
     */
    private static boolean ENABLE = false;

    /**
     * Only rebuilds an instance that already exists, which reruns the constructor under the new
     * flag and replaces the static lists and the Timer; otherwise getInstance builds one later.
     */
    public static void setEnable(boolean enable){
        ENABLE = enable;
        if(mInstance != null){
            mInstance = null;
            mInstance = new AntiHijackingUtil();

        }
    }

    public static AntiHijackingUtil getInstance(){
        if(mInstance == null){
            mInstance = new AntiHijackingUtil();
        }

        return mInstance;
    }

    private Timer timer = null;

    private static PackageManager pm;

    private static List<String> safePackages ;

    private AntiHijackingUtil() {
        if(!ENABLE)
            return;
        pm = HybridCore.getInstance().getContext()
                .getPackageManager();
        safePackages = new ArrayList<String>();
        timer = new Timer();

        tasks = new ArrayList<AntiTimeTask>();
        // 遍历所有的系统应用包名，放入集合中
        synchronized (safePackages) {
            List<ApplicationInfo> appList = null;
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            } else {
                appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            }

            // Only packages flagged FLAG_SYSTEM count as safe; if the list is null or empty, just
            // the app's own id is added below.
            if (appList != null && appList.size() != 0) {
                int size = appList.size();
                for (int i = 0; i < size; i++) {
                    ApplicationInfo app = appList.get(i);
                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) // 是系统应用

                    {
                        safePackages.add(app.packageName);
                    }
                }
            }

            safePackages.add(AppConfig.getAppId());// 添加自己包名
        }
    }


    /**
     * 核对activity
     *
     * @param activity
     *            验证页面
     * @return false 被劫持了，true 没有被劫持
     */
    public boolean checkActivity(Activity activity)  {
        if(!ENABLE){
            return true;
        }
        // Uses the same lock as the constructor while reading safePackages.
        synchronized (safePackages) {
            boolean res = true;
            ActivityManager am = (ActivityManager) activity
                    .getSystemService(Context.ACTIVITY_SERVICE);
            String curPkgName =null;
            // From Lollipop on, the name comes from the running-process list; older versions read
            // the top activity of the newest task.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){//android5.0
                curPkgName= getCurrentPkgName(activity);
            }else{
                List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);// 获得当前最顶层的活动的信息
                RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                ComponentName componentName = runningTaskInfo.topActivity;
                curPkgName = componentName.getPackageName();
            }

            // A null name leaves res true, so the page counts as not hijacked; otherwise res
            // becomes true when the name matches any safe package, such as a system app or the
            // app's own id.
            if (curPkgName != null) {
                res = curPkgName.equals(pm);
                int size = safePackages.size();
                if (size == 0)
                    return true;
                for (int i = 0; i < size; i++) {
                    String ss = safePackages.get(i);
                    if (ss != null && ss.equals(curPkgName)) {
                        res = true;
                    }
                }

            }
            return res;
        }
    }
    static String  getCurrentPkgName(Activity activity){
        if(!ENABLE){
            return AppConfig.getAppId();
        }

        // If the reflective lookup fails, the field stays null, no process can match, and the
        // method returns null.
        Field processStateField=null;
        try {
            processStateField = RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager am = (ActivityManager)activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> pids=am.getRunningAppProcesses();
        if(pids==null){
            return null;
        }
        RunningAppProcessInfo info=null;
        int i=0;
        // Picks the first process with importance 100 whose reflected processState reads 2; a
        // failed field read is logged and the loop continues.
        for (; i < pids.size(); i++) {
            RunningAppProcessInfo appProcess=pids.get(i);
            // 前台进程，且 processState 为 2 的即为当前最顶层的进程
            if(appProcess.importance == 100
            && processStateField!=null){
                try {
                    Object value = processStateField.get(appProcess);
                    if(value!=null && (Integer)value ==2){
                        info = pids.get(i);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

       return info !=null ? info.processName :null;
    }

    /**
     * 是否跳到了非本app的页面
     * @param activity
     *            验证页面
     * @return true为没有跳到，false 调到了
     */
    public boolean isJumpWithinPackage(Activity activity)  {
        if(!ENABLE){
            return true;
        }

        String curPkgName = getCurrentPkgName(activity);
        // A null name counts as leaving the app, because the app id never equals null.
        if(AppConfig.getAppId().equals(curPkgName)){
            return true;
        }
        return false;
    }


    /**
     * 做事TimeTask，使得弹出“(App名)切换至后台运行”
     *
     * @param activity
     *            当前页面
     */
    public void alertNoticeDelayed(Activity activity){
        if(!ENABLE)
            return;
        // The 100 ms delay lets a cancleNotice call made in that window disarm this task before it
        // runs.
        AntiTimeTask task = new AntiTimeTask(activity);
        tasks.add(task);
        timer.schedule(task, 100);
    }

    /**
     * tasks 集合 先进后出，后进先出，取任务点，把尾部任务不执行操作
     */
    public void cancleNotice(){
        if(!ENABLE)
            return;
        // Only the newest task is disarmed and dropped, so with two pending notices one cancel
        // leaves the older one armed.
        if (tasks.size() > 0){
            tasks.get(tasks.size() - 1).setCanRun(false);
            tasks.remove(tasks.size()-1);
        }
    }

    class AntiTimeTask extends TimerTask {
        Activity activity;

        boolean canRun = true;

        public AntiTimeTask(Activity activity) {
            this.activity = activity;
        }

        public void setCanRun(boolean canRun){
            this.canRun = canRun;
        }

        @Override
        public void run() {
            // The timer thread only posts to the UI thread, where the checks and the toast run, so
            // a cancel that lands before then still suppresses the toast.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity == null || activity.isFinishing() || !canRun) {
                        return;
                    }
                    // The task removes itself from tasks only after showing the toast; if the app
                    // is still in front, it stays in the list.
                    if(!AppConfig.getAppId().equals(getCurrentPkgName(activity))){
                        Toast.makeText(activity , AppConfig.getAppName()+
                                "切换至后台运行", Toast.LENGTH_SHORT).show();
                        tasks.remove(AntiTimeTask.this);
                    }

                }
            });
        }

    }



}
