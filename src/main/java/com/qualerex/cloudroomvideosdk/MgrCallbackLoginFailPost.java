/*
 * Defers a login failure notice until run, which passes the stored error code and cookie to
 * loginFail on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that tells every registered manager callback that login failed, with the error code and
 * the caller's cookie.
 */
class MgrCallbackLoginFailPost implements Runnable {
    final MgrCallback owner;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    /**
     * The cookie is stored unchanged so listeners can match the failure to the login request it
     * came from.
     */
    MgrCallbackLoginFailPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is swallowed so the others are still notified.
            try {
                cb.loginFail(sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
