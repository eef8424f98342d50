/*
 * An autofocus callback used to take the photo. When focus ends it calls takePicture with only a
 * JPEG callback, myJpegCallback, so no shutter sound hook or raw data is used; errors are printed.
 */
package com.wellebex.obmbase.activity;

import android.hardware.Camera;

class CameraPhotoActivityShootCallback implements Camera.AutoFocusCallback {
    final CameraPhotoActivity activity;

    CameraPhotoActivityShootCallback(CameraPhotoActivity activity) {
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
