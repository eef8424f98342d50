/*
 * Runnable that rebuilds the prompt text from the peer ID and, once the meeting has been entered,
 * the time spent in it.
 */
package com.wellebex.qualerex.activity;

import com.wellebex.qualerex.R;
import com.wellebex.qualerex.common.VideoSDKHelper;
import com.wellebex.qualerex.tools.Tools;

/**
 * Reschedules itself through message 10000 every second, removing pending ones first so only one
 * is queued.
 */
class VideoActivityPromptTimeTask implements Runnable {

    final VideoActivity activity;

    VideoActivityPromptTimeTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scheduling happens before the text is built, so the next tick is queued even if building
        // the text throws.
        activity.mMainHandler.removeMessages(10000);
        activity.mMainHandler.sendEmptyMessageDelayed(10000, 1000);

        String promptInfo = activity.getString(R.string.meeting_prompt1, VideoSDKHelper.getInstance().getPeerUserId());

        long ecd = VideoSDKHelper.getInstance().getEnterTime();
        // Elapsed time is shown only for a positive enter time in the past; e.g. 65000 ms ago
        // gives 65 seconds.
        if (ecd > 0 && ecd < System.currentTimeMillis()) {
            // Integer division drops the part under one second; for example, 1999 ms gives 1.
            int time = (int) (System.currentTimeMillis() - ecd) / 1000;
            promptInfo += activity.getString(R.string.meeting_prompt2, Tools.getTimeStr(time));
        }

        activity.mPromptTV.setText(promptInfo);
    }
}
