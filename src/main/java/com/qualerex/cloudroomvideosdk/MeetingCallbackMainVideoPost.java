/*
 * Defers a main-video notice until run executes. It then calls notifyMainVideo with the stored
 * user ID on each listener in the owner's mCallbacks list, in iteration order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards a main-video notice for a userID to every registered callback. The userID
 * is passed through unchanged.
 */
class MeetingCallbackMainVideoPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userID;

    MeetingCallbackMainVideoPost(MeetingCallback meetingCallback, String userID) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
    }

    @Override
    public void run() {

        // If mCallbacks is empty, run returns without notifying anyone and the user ID is dropped.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // One listener's exception is ignored so the loop still reaches the remaining
                // listeners.
                mCallback.notifyMainVideo(userID);
            } catch (Exception ignored) {

            }
        }


    }
}
