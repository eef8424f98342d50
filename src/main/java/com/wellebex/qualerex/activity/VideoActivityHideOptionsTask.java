/*
 * Runnable that hides the options bar with GONE so it takes no layout space;
 * VideoActivityShowOptionsTask makes it visible again.
 */
package com.wellebex.qualerex.activity;

import android.view.View;

/**
 * 隐藏操作条
 */
class VideoActivityHideOptionsTask implements Runnable {

    final VideoActivity activity;

    VideoActivityHideOptionsTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mOPtionsView.setVisibility(View.GONE);

    }
}
