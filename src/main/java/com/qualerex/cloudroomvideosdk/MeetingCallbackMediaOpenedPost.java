/*
 * Reports that media was opened, deferring delivery until run. At that point the stored total time
 * and picture size go to notifyMediaOpened on each listener in the owning MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.Size;

/**
 * Runnable that reports a media-opened event to every registered callback. totalTime and picSZ are
 * captured once, so all listeners see identical values.
 */
class MeetingCallbackMediaOpenedPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final int totalTime;
    /**
     * Only the Size reference is held, so every listener receives the same object and sees any
     * change an earlier listener made to it.
     */
    private final Size picSZ;

    MeetingCallbackMediaOpenedPost(MeetingCallback meetingCallback, int totalTime, Size picSZ) {
        this.meetingCallback = meetingCallback;
        this.totalTime = totalTime;
        this.picSZ = picSZ;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // An exception from one listener is swallowed; the loop moves on to the next one.
                mCallback.notifyMediaOpened(totalTime, picSZ);
            } catch (Exception ignored) {

            }
        }

    }
}
