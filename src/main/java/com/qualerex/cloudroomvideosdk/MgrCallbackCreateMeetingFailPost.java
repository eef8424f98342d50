/*
 * Defers a meeting-creation failure notice until run, which hands the stored error and cookie to
 * createMeetingFail on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that tells every registered manager callback that meeting creation failed, passing the
 * error and the caller's cookie.
 */
class MgrCallbackCreateMeetingFailPost implements Runnable {
    final MgrCallback owner;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    /**
     * The cookie is returned unchanged so a listener can tell which create request failed.
     */
    MgrCallbackCreateMeetingFailPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is swallowed so every other listener is still
            // notified.
            try {
                // Only Exception is caught; an Error leaves run.
                cb.createMeetingFail(sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
