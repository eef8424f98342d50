/*
 * Carries a media position update for one user from construction to run. Run passes the stored
 * user ID and position to notifyMediaData on each listener of the owner.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards a user's current media position to every registered callback. curPos is
 * captured once, so all listeners receive the same position.
 */
class MeetingCallbackMediaDataPost implements Runnable {
    final MeetingCallback meetingCallback;
    private final String userid;
    /**
     * Passed on as the int received, with no range or unit check applied here.
     */
    private final int curPos;


    MeetingCallbackMediaDataPost(MeetingCallback meetingCallback, String userid, int curPos) {
        this.meetingCallback = meetingCallback;
        this.userid = userid;
        this.curPos = curPos;
    }


    @Override
    public void run() {

        for (QualerexVideoMeeting.QualerexVideoCallback mCallback : meetingCallback.mCallbacks) {
            try {
                // Listener failures are swallowed individually so the rest are still called.
                mCallback.notifyMediaData(userid, curPos);
            } catch (Exception ignored) {

            }
        }


    }
}
