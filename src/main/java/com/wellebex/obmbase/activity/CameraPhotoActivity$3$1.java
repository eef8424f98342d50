package com.wellebex.obmbase.activity;

class CameraPhotoActivity$3$1 implements Runnable {
    final CameraPhotoActivity$3 outer;

    CameraPhotoActivity$3$1(CameraPhotoActivity$3 outer) {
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
