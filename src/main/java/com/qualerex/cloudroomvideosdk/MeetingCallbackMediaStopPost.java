/*
 * Carries a media-stop event to every listener of the owning MeetingCallback. Run calls
 * notifyMediaStop with the user ID and MEDIA_STOP_REASON stored when the runnable was built, in
 * the iteration order of mCallbacks.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MEDIA_STOP_REASON;

/**
 * Runnable that reports a media stop, with its reason, to every registered callback. Both values
 * are captured at construction and passed on unchanged to each listener.
 */
class MeetingCallbackMediaStopPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userid;
    /**
     * The enum value is stored without any check, so a null reason reaches listeners as null.
     */
    private final MEDIA_STOP_REASON reason;

    MeetingCallbackMediaStopPost(MeetingCallback meetingCallback, String userid, MEDIA_STOP_REASON reason) {
        this.meetingCallback = meetingCallback;
        this.userid = userid;
        this.reason = reason;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // An exception from one listener is dropped and delivery continues.
                mCallback.notifyMediaStop(userid, reason);
            } catch (Exception ignored) {

            }
        }

    }
}
