/*
 * Carries the result of a request to cancel a send, made up of its sendId, error code and cookie,
 * and delivers it to each manager callback when run.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that delivers the result of cancelling a send, keyed by sendId, to every registered
 * manager callback.
 */
class MgrCallbackCancelSendResultPost implements Runnable {
    final MgrCallback owner;
    private final String sendId;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    MgrCallbackCancelSendResultPost(MgrCallback outer, String sendId, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sendId = sendId;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception thrown by one listener is caught and ignored, so the remaining
            // listeners still receive the result.
            try {
                // Every listener gets the same three values in the order sendId, sdkErr, cookie.
                // Errors are not caught and would end the loop.
                cb.cancelSendRlst(sendId, sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
