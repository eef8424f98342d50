/*
 * Drives every registered ITimerCallback from one daemon Timer. The timer starts when the class
 * loads and, after each run, reschedules itself for the next multiple of INTERVAL_SEC milliseconds
 * of wall-clock time.
 */
package com.wellebex.message.net;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * HsTime计时器对象，唯一实例,不断派发计时消息通知
 *
 */
final class HsSessionTimer {

    public static int INTERVAL_SEC = 1200;

    static class HsTimeTask extends TimerTask {
        @Override
        public void run() {
            notifyCallbacks();

            // 对齐到下一个周期重新调度
            long diff = System.currentTimeMillis();
            // Example: when now % 1200 is 500, next is 700, so the next run lands on the following
            // 1200 ms boundary.
            long next = INTERVAL_SEC - (diff % INTERVAL_SEC);
            timer.schedule(new HsTimeTask(), next);
        }
    }

    private HsSessionTimer() {
    }

    private static Timer timer = new Timer("h5sdk_timer", true);

    private static ArrayList<ITimerCallback> callbacks = new ArrayList<ITimerCallback>();

    static {
        timer.schedule(new HsTimeTask(), 0);
    }

    private static void notifyCallbacks() {
        synchronized(callbacks) {
            // The copy lets callbacks register or unregister during the loop; each exception is
            // caught, so the other callbacks still run and the task still reschedules.
            for (ITimerCallback callback : new ArrayList<ITimerCallback>(callbacks)) {
                try {
                    callback.onTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void register(ITimerCallback callback) {
        if (callback == null)
            return;
        synchronized(callbacks) {
            if (!callbacks.contains(callback))
                callbacks.add(callback);
        }
    }

    public static void unregister(ITimerCallback callback) {
        if (callback == null)
            return;
        synchronized(callbacks) {
            if (callbacks.contains(callback))
                callbacks.remove(callback);
        }
    }

    public interface ITimerCallback {

        void onTimer();
    }

}
