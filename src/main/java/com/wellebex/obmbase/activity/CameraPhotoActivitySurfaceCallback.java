/*
 * Ties the photo activity's camera to its preview surface. Creation opens the camera through
 * initCamera, destruction stops a running preview and releases the camera, and size changes are
 * ignored. Exceptions in both are printed rather than thrown, so a camera that fails to open
 * leaves the surface showing no preview.
 */
package com.wellebex.obmbase.activity;

import android.util.Log;
import android.view.SurfaceHolder;

class CameraPhotoActivitySurfaceCallback implements SurfaceHolder.Callback {
    final CameraPhotoActivity activity;

    CameraPhotoActivitySurfaceCallback(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops the preview only if it was started, then releases the camera and clears the field so
     * finish does not release it again.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // A null camera, as after an earlier release, makes destruction a no-op.
            if (this.activity.camera != null) {
                if (this.activity.isPreview) {
                    this.activity.camera.stopPreview();
                }

                this.activity.camera.release();
                this.activity.camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("tag", "surfaceCreated:打开摄像头");

        try {
            // The camera is opened only once the surface exists, because the preview needs a
            // display surface to attach to.
            this.activity.initCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
}
