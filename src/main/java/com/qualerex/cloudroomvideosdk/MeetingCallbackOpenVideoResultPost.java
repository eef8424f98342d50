/*
 * Defers the report of a video-open attempt until run executes. It then hands the stored device ID
 * and success flag to openVideoRslt on each listener in the owning MeetingCallback, in mCallbacks
 * order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports the result of opening video on a device to every registered callback. The
 * devID and bSuccess values are captured together at construction.
 */
class MeetingCallbackOpenVideoResultPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String devID;
    private final boolean bSuccess;


    MeetingCallbackOpenVideoResultPost(MeetingCallback meetingCallback, String devID, boolean bSuccess) {
        this.meetingCallback = meetingCallback;
        this.devID = devID;
        this.bSuccess = bSuccess;
    }

    @Override
    public void run() {

        // Only Exception is caught, so an Error from a listener ends the loop early.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // One listener's exception is swallowed, so the other listeners still learn the
                // result.
                mCallback.openVideoRslt(devID, bSuccess);
            } catch (Exception ignored) {

            }
        }
    }
}
