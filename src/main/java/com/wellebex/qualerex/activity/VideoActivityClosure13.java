package com.wellebex.qualerex.activity;

import android.view.View;

/**
 * 显示操作条
 */
class VideoActivityClosure13 implements Runnable {

    final VideoActivity activity;

    VideoActivityClosure13(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mOPtionsView.setVisibility(View.VISIBLE);
    }
}
