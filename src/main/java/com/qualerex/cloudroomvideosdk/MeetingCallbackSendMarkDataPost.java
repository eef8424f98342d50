/*
 * Delivers one ScreenMarkData item to the meeting callbacks: construction captures the item and
 * run does the fan-out.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.ScreenMarkData;

/**
 * Runnable that forwards one screen-mark item to every registered callback. It holds the value
 * given at construction and passes it on unchanged when run.
 */
class MeetingCallbackSendMarkDataPost implements Runnable {

    final MeetingCallback meetingCallback;
    /**
     * Only the reference is kept, so if the caller changes this object before run, listeners see
     * the changed contents.
     */
    private final ScreenMarkData mkData;

    MeetingCallbackSendMarkDataPost(MeetingCallback meetingCallback, ScreenMarkData mkData) {
        this.meetingCallback = meetingCallback;
        this.mkData = mkData;
    }

    @Override
    public void run() {

        // A throwing listener is skipped, so the remaining listeners still receive the mark data.
        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            // Only Exception is caught; an Error thrown by a listener leaves run, and the
            // remaining listeners are not called.
            try {
                mCallback.sendMarkData(mkData);
            } catch (Exception ignored) {

            }
        }

    }
}
