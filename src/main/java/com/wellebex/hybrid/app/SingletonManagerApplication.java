/*
 * Application subclass that makes itself the process-wide handler for uncaught exceptions. On a
 * crash while the app's own process is in the foreground, it schedules a relaunch through
 * AlarmManager and then ends the process. It also keeps a per-class map of singleton objects,
 * filled through addSingleton, and offers the static foreground check that the crash path uses.
 */
package com.wellebex.hybrid.app;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * app实现单例管理的基础,任何单例都在此进行维护<br>
 * 通过addSingleton进行维护
 */
public class SingletonManagerApplication extends Application implements Thread.UncaughtExceptionHandler{

    /**
     * Keyed by each object's runtime class, so adding a second instance of the same class replaces
     * the first.
     */
    private Map<Class, Object> singletons = new HashMap<Class, Object>() ;

    /**
     * Holds true until the first crash, after which it is overwritten with that crash's foreground
     * result.
     */
    public static boolean isNeedRestartAPPNow = true;
    @Override
    public void onCreate() {
        super.onCreate();
        //设置异常捕捉
        Thread.setDefaultUncaughtExceptionHandler(this);

    }
    private static Handler crashExceptionHandler;
    public static void setCrashExceptionHandler(Handler handler) {
        crashExceptionHandler = handler ;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        //仅在app处于前台时立即重启
        isNeedRestartAPPNow = SingletonManagerApplication.isAppForeground(this.getBaseContext());
        // Outside the foreground the handler only prints the trace and returns, with no relaunch
        // and no explicit exit.
        if(isNeedRestartAPPNow) {
            //启动退出
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // FLAG_IMMUTABLE is added only from API 23, where it exists; FLAG_CANCEL_CURRENT
            // replaces any earlier pending restart intent with request code 0.
            PendingIntent restartIntent = PendingIntent.getActivity(
                    getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            //设置定时重启
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // From API 19, set may be deferred, so setExact keeps the 800 ms delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mgr.setExact(AlarmManager.RTC, System.currentTimeMillis() + 800,
                        restartIntent); // 800毫秒后重启应用
            } else {
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 800,
                        restartIntent); // 800毫秒后重启应用
            }
            //退出程序
            System.exit(0);
        }
    }

    public void addSingleton(Object singleton) {
        if (singleton != null) {
            singletons.put(singleton.getClass(), singleton);
        }
    }

    /**
     * 判断app进程是否处于前台
     */
    public static boolean isAppForeground(Context context) {
        if (null == context) {
            return false;
        }
        String packageName = context.getPackageName();

        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        if (appProcesses.size() == 0) {
            return false;
        }

        // Matches only a process named exactly after the package with foreground importance, so a
        // process with a suffixed name does not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {

                return true;

            }
        }
        return false;
    }

}
