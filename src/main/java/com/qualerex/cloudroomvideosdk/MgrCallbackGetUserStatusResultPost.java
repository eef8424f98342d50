/*
 * Delivers the result of a user-status query to the manager callbacks. The constructor stores the
 * error code, the status list and the cookie, and run passes them to getUserStatusRslt on each
 * listener.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

import java.util.ArrayList;

/**
 * Runnable that delivers a user-status query result, the error code, the status list and the
 * cookie, to every registered manager callback.
 */
class MgrCallbackGetUserStatusResultPost implements Runnable {
    final MgrCallback owner;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    /**
     * This is a raw ArrayList, so its element type is not checked here; listeners receive the
     * items as Object and cast them themselves.
     */
    private final ArrayList userStatus;
    private final String cookie;

    /**
     * There is no null check, so a null list is passed to listeners as null.
     */
    MgrCallbackGetUserStatusResultPost(MgrCallback outer, CRVIDEOSDK_ERR_DEF sdkErr, ArrayList userStatus, String cookie) {
        owner = outer;
        this.sdkErr = sdkErr;
        // The list reference is stored as given, so every listener receives the same list
        // instance.
        this.userStatus = userStatus;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is swallowed so the rest still receive the result.
            try {
                cb.getUserStatusRslt(sdkErr, userStatus, cookie);
            } catch (Exception e) {
            }
        }
    }
}
