/*
 * Measures the app's download and upload rates once a second on a daemon Timer and posts them to
 * the handler. lastRx, lastTx and lastTime carry the previous sample between ticks. -1 means there
 * is no sample yet, so the first tick after a start only records a baseline.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Network speed of the app (its uid): every second the handler gets message 1 with
 * "download,upload" in KB/s.
 */
public class TrafficInfo {
    private final Context context;
    private final Handler handler;
    private final int uid;
    private Timer timer;
    private long lastRx = -1, lastTx = -1, lastTime;

    public TrafficInfo(Context context, Handler handler, int uid) {
        this.context = context;
        this.handler = handler;
        this.uid = uid;
    }

    public void startCalculateNetSpeed() {
        // Restarting cancels the old timer and clears the baseline, so two timers never run
        // together and no rate spans a pause.
        stopCalculateNetSpeed();
        timer = new Timer("obm-net-speed", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                measure();
            }
        }, 0, 1000);
    }

    public void stopCalculateNetSpeed() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        lastRx = lastTx = -1;
    }

    private void measure() {
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        // When per-uid counting is unsupported, the device totals are used instead.
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            rx = TrafficStats.getTotalRxBytes();
            tx = TrafficStats.getTotalTxBytes();
        }
        long now = System.currentTimeMillis();
        if (lastRx >= 0 && now > lastTime) {
            long ms = now - lastTime;
            // Example: 204800 more bytes over 1000 ms gives 204800*1000/1000/1024 = 200 KB/s. A
            // negative difference, as when the counters restart, shows as 0.
            long down = Math.max(0, (rx - lastRx) * 1000 / ms / 1024);
            long up = Math.max(0, (tx - lastTx) * 1000 / ms / 1024);
            Message msg = handler.obtainMessage(1, down + "," + up);
            handler.sendMessage(msg);
        }
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
    }
}
