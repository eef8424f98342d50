package com.wellebex.obmbase.activity;

import android.hardware.Camera;
import android.os.Handler;

class CameraPhotoActivity$3 implements Camera.AutoFocusCallback {
    final CameraPhotoActivity activity;

    CameraPhotoActivity$3(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Queues the next autofocus 5 seconds after each one finishes, whatever the result, so focus
     * keeps repeating during the preview.
     */
    public void onAutoFocus(boolean success, Camera camera) {
        Handler handler = new Handler();
        handler.postDelayed(new CameraPhotoActivity$3$1(this), 5000L);
    }
}
