/*
 * When run, calls clearAllMarks on every callback in meetingCallback.mCallbacks, in list order.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that tells every registered callback to clear all marks. It carries no arguments.
 */
class MeetingCallbackClearAllMarksPost implements Runnable {

    final MeetingCallback meetingCallback;

    MeetingCallbackClearAllMarksPost(MeetingCallback meetingCallback) {
        this.meetingCallback = meetingCallback;
    }

    @Override
    public void run() {

        // Only Exception is caught, so an Error from one listener skips the rest.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Each listener is isolated; an exception here is dropped and the loop continues.
                mCallback.clearAllMarks();
            } catch (Exception ignored) {

            }
        }

    }
}
