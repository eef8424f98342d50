/*
 * Runnable with no payload that calls audioDevChanged on every callback in
 * meetingCallback.mCallbacks, one after another.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that reports an audio device change, with no arguments, to every registered callback.
 */
class MeetingCallbackAudioDevChangedPost implements Runnable {
    final MeetingCallback meetingCallback;

    MeetingCallbackAudioDevChangedPost(MeetingCallback meetingCallback) {
        this.meetingCallback = meetingCallback;
    }

    @Override
    public void run() {

        // The callbacks notified are those registered by the time run executes.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Exceptions are dropped per listener so every listener gets its turn.
                mCallback.audioDevChanged();
            } catch (Exception ignored) {

            }
        }

    }
}
