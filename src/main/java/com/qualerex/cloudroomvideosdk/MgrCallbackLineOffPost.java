/*
 * Defers an offline notice until run, which calls lineOff with the stored error code on each
 * manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that tells every registered manager callback the connection went offline, with the
 * error that caused it.
 */
class MgrCallbackLineOffPost implements Runnable {
    final MgrCallback owner;
    /**
     * This is the only value carried; unlike the request results nearby, no cookie comes with it.
     */
    private final CRVIDEOSDK_ERR_DEF sdkErr;

    MgrCallbackLineOffPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr) {
        owner = outer;
        this.sdkErr = sdkErr;
    }

    @Override
    public void run() {
        // If mCallbacks is empty, run does nothing.
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is ignored so every listener still gets the notice.
            try {
                cb.lineOff(sdkErr);
            } catch (Exception e) {
            }
        }
    }
}
