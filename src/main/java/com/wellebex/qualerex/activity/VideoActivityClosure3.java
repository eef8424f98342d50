package com.wellebex.qualerex.activity;

/**
 * 显示进入中提示
 */
class VideoActivityClosure3 implements Runnable {
    final VideoActivity activity;

    VideoActivityClosure3(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showEntering();
    }
}
