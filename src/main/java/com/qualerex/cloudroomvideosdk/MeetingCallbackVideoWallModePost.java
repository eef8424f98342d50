/*
 * Defers delivery of a video wall mode until run, which calls notifyVideoWallMode once per meeting
 * callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.VIDEO_WALL_MODE;

/**
 * Runnable that forwards a video wall mode to every registered callback. The mode is captured at
 * construction and passed unchanged to each listener.
 */
class MeetingCallbackVideoWallModePost implements Runnable {

    final MeetingCallback meetingCallback;
    /**
     * The mode is not checked, so a null mode reaches listeners as null.
     */
    private final VIDEO_WALL_MODE wallMode;


    MeetingCallbackVideoWallModePost(MeetingCallback meetingCallback, VIDEO_WALL_MODE wallMode) {
        this.meetingCallback = meetingCallback;
        this.wallMode = wallMode;
    }

    @Override
    public void run() {

        // An Error thrown by a listener, unlike an Exception, escapes run, and the listeners after
        // it are not notified.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A failing listener does not stop the others from being notified.
                mCallback.notifyVideoWallMode(wallMode);
            } catch (Exception ignored) {

            }
        }

    }
}
