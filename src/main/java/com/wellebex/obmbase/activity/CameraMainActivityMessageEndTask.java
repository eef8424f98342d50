/*
 * A Runnable that carries a message and its camera activity, so the show-then-end step can be
 * posted and run later, with the fragment dialog shown before doEnd.
 */
package com.wellebex.obmbase.activity;

import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;

class CameraMainActivityMessageEndTask implements Runnable {
    final CameraMainActivity activity;
    final String message;

    CameraMainActivityMessageEndTask(CameraMainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Shows the message on the web view fragment and then ends the camera activity.
     */
    public void run() {
        LightSdkWebViewFragment.getInstance().dialog(this.message);
        this.activity.doEnd();
    }
}
