/*
 * Delivers a recording error to every listener of the owning MeetingCallback when run executes,
 * using the CRVIDEOSDK_ERR_DEF stored at construction.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that forwards a recording error to every registered callback. The err value is captured
 * at construction and passed on unchanged to each listener.
 */
class MeetingCallbackRecordErrPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final CRVIDEOSDK_ERR_DEF err;


    MeetingCallbackRecordErrPost(MeetingCallback meetingCallback, CRVIDEOSDK_ERR_DEF err) {
        this.meetingCallback = meetingCallback;
        this.err = err;
    }

    @Override
    public void run() {

        // With no listeners registered the loop does nothing, and this class does not report the
        // error anywhere else.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A throwing listener does not stop the others from receiving the error.
                mCallback.recordErr(err);
            } catch (Exception ignored) {

            }
        }

    }


}
