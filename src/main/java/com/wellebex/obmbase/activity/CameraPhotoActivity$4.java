package com.wellebex.obmbase.activity;

import android.hardware.Camera;

class CameraPhotoActivity$4 implements Camera.AutoFocusCallback {
    final CameraPhotoActivity activity;

    CameraPhotoActivity$4(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shoots as soon as focus finishes, even when success is false.
     */
    public void onAutoFocus(boolean success, Camera camera) {
        try {
            this.activity.camera.takePicture(null, null, this.activity.myJpegCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
