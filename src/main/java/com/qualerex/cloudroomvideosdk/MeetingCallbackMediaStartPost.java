/*
 * Defers a media-start notice for one user until run executes, then calls notifyMediaStart on each
 * listener held in the owner's mCallbacks.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports a media start for a user to every registered callback. The userid is
 * passed through unchanged.
 */
class MeetingCallbackMediaStartPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userid;

    MeetingCallbackMediaStartPost(MeetingCallback meetingCallback, String userid) {
        this.meetingCallback = meetingCallback;
        this.userid = userid;
    }

    @Override
    public void run() {

        // When mCallbacks holds no listeners, the notice is never delivered anywhere.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Each call is wrapped so that a throwing listener does not end the loop.
                mCallback.notifyMediaStart(userid);
            } catch (Exception ignored) {

            }
        }


    }
}
