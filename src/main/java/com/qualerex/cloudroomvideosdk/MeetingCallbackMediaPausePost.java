/*
 * Delivers a pause or resume state for one user's media to each listener of the owning
 * MeetingCallback when run executes. It uses the user ID stored alongside the flag.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards a media pause state for a user to every registered callback. bPause is
 * captured at construction and passed unchanged.
 */
class MeetingCallbackMediaPausePost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userid;
    private final boolean bPause;


    MeetingCallbackMediaPausePost(MeetingCallback meetingCallback, String userid, boolean bPause) {
        this.meetingCallback = meetingCallback;
        this.userid = userid;
        this.bPause = bPause;
    }

    @Override
    public void run() {

        // Only Exception is caught, so an Error raised by a listener leaves run early and later
        // listeners are not told.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Listener exceptions are ignored so a single failure cannot block the others.
                mCallback.notifyMediaPause(userid, bPause);
            } catch (Exception ignored) {

            }
        }

    }
}
