package com.wellebex.qualerex.activity;

import com.wellebex.qualerex.R;

/**
 * Sets the camera button text to close camera.
 */
class VideoActivityClosure5 implements Runnable {

    final VideoActivity activity;

    VideoActivityClosure5(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mCameraBtn.setText(R.string.close_camera);
    }
}
