/*
 * Defers a user-entered notice so it can be run later, calling userEnterMeeting with the stored ID
 * on each meeting callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports a user entering to every registered callback. The userID is stored as
 * given and passed on unchanged.
 */
class MeetingCallbackUserEnterMeetingPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userID;

    MeetingCallbackUserEnterMeetingPost(MeetingCallback meetingCallback, String userID) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
    }

    @Override
    public void run() {

        // The listener list is read when run executes; if the list is empty, the notice is dropped
        // with no effect.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A listener that throws is skipped so later listeners are still notified.
                mCallback.userEnterMeeting(userID);
            } catch (Exception ignored) {

            }
        }


    }
}
