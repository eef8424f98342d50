/*
 * Runnable that sets a single button label; VideoActivityCloseCameraTextTask sets the opposite
 * text.
 */
package com.wellebex.qualerex.activity;

import com.wellebex.qualerex.R;

/**
 * Sets the camera button text to open camera.
 */
class VideoActivityOpenCameraTextTask implements Runnable {

    final VideoActivity activity;

    VideoActivityOpenCameraTextTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
            activity.mCameraBtn.setText(R.string.open_camera);
    }
}
