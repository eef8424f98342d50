/*
 * Runnable wrapper that calls the activity's showEntering, so the call can be queued on a handler.
 */
package com.wellebex.qualerex.activity;

/**
 * 显示进入中提示
 */
class VideoActivityShowEnteringTask implements Runnable {
    final VideoActivity activity;

    VideoActivityShowEnteringTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showEntering();
    }
}
