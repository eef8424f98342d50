/*
 * Every second after startShowNetSpeed, until stopShowNetSpeed, sends the handler message 100 with
 * the rate in KB/s at which this app's uid received data since the previous tick.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/** Total download speed of the device: every second, until stopShowNetSpeed, the handler gets message 100 with "N KB/s". */
public class NetWorkSpeedUtils {
    private final Context context;
    private final Handler handler;
    private long lastTotalRxBytes;
    private long lastTimeStamp;
    private Timer timer;

    public NetWorkSpeedUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void startShowNetSpeed() {
        // Any running timer is cancelled first, so at most one ticks; the baseline is reset so the
        // first rate covers only the first second.
        stopShowNetSpeed();
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer("obm-show-speed", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        }, 1000, 1000);
    }

    public void stopShowNetSpeed() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private long getTotalRxBytes() {
        // Kilobytes received, truncated; UNSUPPORTED counts as 0.
        long rx = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        return rx == TrafficStats.UNSUPPORTED ? 0 : rx / 1024;
    }

    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // At least 1 ms, so there is no division by zero; for example, 300 KB over 1500 ms gives
        // 300 * 1000 / 1500 = 200.
        long ms = Math.max(1, nowTimeStamp - lastTimeStamp);
        long speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / ms;
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        Message msg = handler.obtainMessage(100, speed + " KB/s");
        handler.sendMessage(msg);
    }
}
