/*
 * Reports the result of a file send. The constructor stores sendId, file name, error code and
 * cookie, and run passes all four to sendFileRlst on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that reports a file-send result to every registered manager callback; the values are
 * fixed at construction, so all listeners see the same result.
 */
class MgrCallbackSendFileResultPost implements Runnable {
    final MgrCallback owner;
    private final String sendId;
    private final String fileName;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    /**
     * sendId, fileName and cookie are all Strings, so the compiler does not check their order; the
     * order here must match the call site.
     */
    MgrCallbackSendFileResultPost(MgrCallback outer, String sendId, String fileName, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sendId = sendId;
        this.fileName = fileName;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // Any Exception from one listener is dropped here, so later listeners in mCallbacks
            // are still called.
            try {
                cb.sendFileRlst(sendId, fileName, sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
