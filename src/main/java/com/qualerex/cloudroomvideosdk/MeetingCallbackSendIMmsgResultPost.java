/*
 * Holds the outcome of one instant-message send and, when run, hands it to each meeting callback
 * in turn. The constructor fixes the values in final fields, so a delayed run still delivers
 * exactly what was posted.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that reports the result of sending an instant message to every registered callback.
 * taskID and cookie travel with the error, so listeners can match the result to its request.
 */
class MeetingCallbackSendIMmsgResultPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String taskID;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    MeetingCallbackSendIMmsgResultPost(MeetingCallback meetingCallback, String taskID, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        this.meetingCallback = meetingCallback;
        this.taskID = taskID;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {

        // mCallbacks is read when run executes, so the listeners are those registered at that
        // moment, not at construction.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A throwing listener is skipped, so the others still receive the result.
                mCallback.sendIMmsgRlst(taskID, sdkErr, cookie);
            } catch (Exception ignored) {

            }
        }


    }
}
