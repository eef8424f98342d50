/*
 * Holds one error code and cookie until run is called, then hands them to each listener in
 * owner.mCallbacks, in that list's iteration order. Nothing is copied from the owner when the
 * object is built, so whoever runs it sees the listener list as it is at that moment.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable posted for a start-status-push result; it delivers the error code and cookie to every
 * registered manager callback as a stop-status-push result, the same as
 * MgrCallbackStopStatusPushResultPost.
 */
class MgrCallbackStartStatusPushResultPost implements Runnable {
    final MgrCallback owner;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    MgrCallbackStartStatusPushResultPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is caught and ignored, so the others are still
            // called.
            try {
                cb.stopStatusPushRslt(sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
