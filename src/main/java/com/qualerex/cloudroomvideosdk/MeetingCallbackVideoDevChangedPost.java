/*
 * Wraps a video-device-changed notice for one user and delivers it to each meeting callback when
 * run.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports a video device change for a user to every registered callback. The userID
 * is passed through as given.
 */
class MeetingCallbackVideoDevChangedPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String userID;

    MeetingCallbackVideoDevChangedPost(MeetingCallback meetingCallback, String userID) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
    }

    @Override
    public void run() {

        // The loop makes no copy of the listener list; it iterates mCallbacks directly as it
        // stands when run executes.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A failing listener does not stop the notification loop.
                mCallback.videoDevChanged(userID);
            } catch (Exception ignored) {

            }
        }

    }
}
