/*
 * Defers a meeting-created notice until run, which passes the stored MeetInfo and cookie to
 * createMeetingSuccess on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MeetInfo;

/**
 * Runnable that tells every registered manager callback a meeting was created, passing the same
 * MeetInfo and cookie to each.
 */
class MgrCallbackCreateMeetingSuccessPost implements Runnable {
    final MgrCallback owner;
    /**
     * This is a shared reference: a listener that changes this MeetInfo changes what later
     * listeners in the loop receive.
     */
    private final MeetInfo meetInfo;
    private final String cookie;

    /**
     * There is no null check; the values reach listeners exactly as passed here.
     */
    MgrCallbackCreateMeetingSuccessPost(MgrCallback outer, MeetInfo meetInfo, String cookie) {
        owner = outer;
        this.meetInfo = meetInfo;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // A listener that throws is skipped silently so the remaining listeners are still
            // notified.
            try {
                cb.createMeetingSuccess(meetInfo, cookie);
            } catch (Exception e) {
            }
        }
    }
}
