/*
 * When run, delivers an all-audio-close notice for one userID to each registered callback, in list
 * order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards an all-audio-close notice carrying a userID to every registered callback.
 * The value is passed through unchanged.
 */
class MeetingCallbackAllAudioClosePost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userID;

    MeetingCallbackAllAudioClosePost(MeetingCallback meetingCallback, String userID) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
    }

    @Override
    public void run() {

        // The list is read at run time. An Error is not an Exception, so it would end the loop
        // early.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are swallowed so later listeners still run.
                mCallback.notifyAllAudioClose(userID);
            } catch (Exception ignored) {

            }
        }

    }
}
