/*
 * Runnable that sets a single button label; it reads no meeting state, and the text is the same on
 * every run.
 */
package com.wellebex.qualerex.activity;

import com.wellebex.qualerex.R;

/**
 * Sets the camera button text to close camera.
 */
class VideoActivityCloseCameraTextTask implements Runnable {

    final VideoActivity activity;

    VideoActivityCloseCameraTextTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mCameraBtn.setText(R.string.close_camera);
    }
}
