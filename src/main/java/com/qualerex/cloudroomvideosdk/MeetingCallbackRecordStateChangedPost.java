/*
 * Defers a recording-state notice until run executes. It then calls recordStateChanged with the
 * stored int on each listener in the owning MeetingCallback's mCallbacks list.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards a recording state, as a plain int, to every registered callback. The
 * value is passed through unchanged.
 */
class MeetingCallbackRecordStateChangedPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final int state;


    MeetingCallbackRecordStateChangedPost(MeetingCallback meetingCallback, int state) {
        this.meetingCallback = meetingCallback;
        this.state = state;
    }


    @Override
    public void run() {

        // When mCallbacks is empty, this class does not deliver the state anywhere.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are ignored for each listener so the loop always continues.
                mCallback.recordStateChanged(state);
            } catch (Exception ignored) {

            }
        }

    }
}
