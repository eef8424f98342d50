package com.wellebex.qualerex.activity;

import android.view.View;

/**
 * 隐藏操作条
 */
class VideoActivityClosure14 implements Runnable {

    final VideoActivity activity;

    VideoActivityClosure14(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mOPtionsView.setVisibility(View.GONE);

    }
}
