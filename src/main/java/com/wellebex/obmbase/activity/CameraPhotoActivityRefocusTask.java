/*
 * The delayed step of the refocus loop. It reaches the photo activity through its outer callback
 * and asks the camera to focus again. Exceptions, such as a null camera while isPreview is still
 * set, are printed and end the loop.
 */
package com.wellebex.obmbase.activity;

class CameraPhotoActivityRefocusTask implements Runnable {
    final CameraPhotoActivityRefocusCallback outer;

    CameraPhotoActivityRefocusTask(CameraPhotoActivityRefocusCallback outer) {
        this.outer = outer;
    }

    /**
     * Refocuses only while the preview is running, which stops the loop once a capture or cancel
     * has cleared isPreview.
     */
    public void run() {
        try {
            if (this.outer.activity.isPreview) {
                this.outer.activity.camera.autoFocus(this.outer.activity.autoFocusCallback1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
