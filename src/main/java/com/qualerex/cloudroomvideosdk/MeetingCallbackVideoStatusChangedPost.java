/*
 * Forwards one user's video status change to the meeting callbacks. The constructor records the
 * user and the old and new VSTATUS, and run replays them to each listener.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.VSTATUS;

/**
 * Runnable that forwards a user's video status change to every registered callback. Both statuses
 * are captured at construction, so every listener receives the same old and new pair.
 */
class MeetingCallbackVideoStatusChangedPost implements Runnable {

    final MeetingCallback meetingCallback;
    private final String userID;
    private final VSTATUS oldStatus;
    private final VSTATUS newStatus;

    /**
     * The constructor takes its arguments in the callback's order: userID, oldStatus, newStatus.
     * Both statuses have the same type, so a swap at the call site compiles and reports the change
     * backwards.
     */
    MeetingCallbackVideoStatusChangedPost(MeetingCallback meetingCallback, String userID, VSTATUS oldStatus, VSTATUS newStatus) {
        this.meetingCallback = meetingCallback;
        this.userID = userID;
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
    }

    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Arguments keep the order userID, oldStatus, newStatus. A throwing listener is
                // skipped.
                mCallback.videoStatusChanged(userID, oldStatus, newStatus);
            } catch (Exception ignored) {

            }
        }


    }
}
