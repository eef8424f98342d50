/*
 * An autofocus callback that keeps focus looping. Each finished focus posts a RefocusTask through
 * a Handler on the current thread's looper, and that task may call autoFocus again with
 * autoFocusCallback1 after the delay.
 */
package com.wellebex.obmbase.activity;

import android.hardware.Camera;
import android.os.Handler;

class CameraPhotoActivityRefocusCallback implements Camera.AutoFocusCallback {
    final CameraPhotoActivity activity;

    CameraPhotoActivityRefocusCallback(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Queues the next autofocus 5 seconds after each one finishes, whatever the result, so focus
     * keeps repeating during the preview.
     */
    public void onAutoFocus(boolean success, Camera camera) {
        Handler handler = new Handler();
        handler.postDelayed(new CameraPhotoActivityRefocusTask(this), 5000L);
    }
}
