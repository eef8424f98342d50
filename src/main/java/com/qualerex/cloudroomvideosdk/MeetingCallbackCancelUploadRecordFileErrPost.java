/*
 * When run, hands one cancel-upload error code to each registered callback, in list order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards an int error from cancelling a record file upload to every registered
 * callback.
 */
class MeetingCallbackCancelUploadRecordFileErrPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final int err;

    MeetingCallbackCancelUploadRecordFileErrPost(MeetingCallback meetingCallback, int err) {
        this.meetingCallback = meetingCallback;
        this.err = err;
    }


    @Override
    public void run() {
        // The list is read when run executes, and the code is passed unchanged. An Error would
        // stop the later listeners.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // A failing listener is skipped, so every remaining listener is still called.
                mCallback.cancelUploadRecordFileErr(err);
            } catch (Exception ignored) {

            }
        }
    }
}
