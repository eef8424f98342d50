/*
 * Defers a failure notice for setting do-not-disturb status until run, which passes the stored
 * error code and cookie to setDNDStatusFail on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that tells every registered manager callback that setting do-not-disturb status failed,
 * with the error code and cookie.
 */
class MgrCallbackSetDNDStatusFailPost implements Runnable {
    final MgrCallback owner;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    /**
     * Values are stored unchecked. The cookie is passed back so listeners can match the failure to
     * their request.
     */
    MgrCallbackSetDNDStatusFailPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is caught and ignored, so the others still run.
            try {
                cb.setDNDStatusFail(sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
