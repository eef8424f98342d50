/*
 * A TimerTask whose every tick posts the manager's speedrunnable to the activity's UI thread, so
 * the speed text refreshes once per timer period.
 */
package com.wellebex.obmanychat.video;

import java.util.TimerTask;

/**
 * Timer ticks run off the UI thread, so the speed update is posted to the UI thread.
 */
class VideoManagerSpeedTimerTask extends TimerTask {
    final VideoManager videoManager;

    VideoManagerSpeedTimerTask(VideoManager manager) {
        super();
        this.videoManager = manager;
    }

    public void run() {
        this.videoManager.activity.runOnUiThread(this.videoManager.speedrunnable);
    }
}
