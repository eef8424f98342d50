/*
 * Reports the outcome of a multi-party call invitation to the manager callbacks. The cookie is
 * handed back as given, so listeners can tie the result to their request.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

/**
 * Runnable that reports the result of a multi-party call invitation, keyed by inviteID, to every
 * registered manager callback.
 */
class MgrCallbackCallMorePartyResultPost implements Runnable {
    final MgrCallback owner;
    private final String inviteID;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final String cookie;

    MgrCallbackCallMorePartyResultPost(MgrCallback outer, String inviteID, CRVIDEOSDK_ERR_DEF sdkErr, String cookie) {
        owner = outer;
        this.inviteID = inviteID;
        this.sdkErr = sdkErr;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is dropped, so later listeners still receive the
            // result.
            try {
                // All three values are read from final fields, so every listener in the loop gets
                // the same arguments.
                cb.callMorePartyRslt(inviteID, sdkErr, cookie);
            } catch (Exception e) {
            }
        }
    }
}
