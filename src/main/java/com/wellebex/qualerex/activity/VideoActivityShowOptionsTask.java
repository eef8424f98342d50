/*
 * Runnable that makes the options bar visible again; VideoActivityHideOptionsTask sets it back to
 * GONE.
 */
package com.wellebex.qualerex.activity;

import android.view.View;

/**
 * 显示操作条
 */
class VideoActivityShowOptionsTask implements Runnable {

    final VideoActivity activity;

    VideoActivityShowOptionsTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mOPtionsView.setVisibility(View.VISIBLE);
    }
}
