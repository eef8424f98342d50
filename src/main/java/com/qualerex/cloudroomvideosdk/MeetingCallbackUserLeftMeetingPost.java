/*
 * Defers a user-left notice and, when run, calls userLeftMeeting with the stored ID on each
 * meeting callback in list order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports a user leaving to every registered callback. The userID is passed through
 * unchanged.
 */
class MeetingCallbackUserLeftMeetingPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String userID;

    MeetingCallbackUserLeftMeetingPost(MeetingCallback meetingCallback, String userID) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            // Only Exception is caught, so an Error from a listener leaves run and later listeners
            // are not called.
            try {
                // Exceptions from one listener are ignored so the remaining listeners are still
                // called.
                mCallback.userLeftMeeting(userID);
            } catch (Exception ignored) {

            }
        }

    }
}
