/*
 * Pushes a new INVITE_STATUS for one multi-party invitation to the manager callbacks when run.
 * Unlike the result reports, no error code or cookie comes with it.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.INVITE_STATUS;

/**
 * Runnable that pushes a status change for the multi-party invitation inviteID to every registered
 * manager callback.
 */
class MgrCallbackCallMorePartyStatusPost implements Runnable {
    final MgrCallback owner;
    private final String inviteID;
    private final INVITE_STATUS status;

    MgrCallbackCallMorePartyStatusPost(MgrCallback outer, String inviteID, INVITE_STATUS status) {
        owner = outer;
        this.inviteID = inviteID;
        this.status = status;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // Each call is wrapped separately, so an Exception in one listener does not stop the
            // rest.
            try {
                // inviteID and status are fixed at construction, so a run that is delayed past
                // further status changes still delivers the status it was created with.
                cb.notifyCallMorePartyStatus(inviteID, status);
            } catch (Exception e) {
            }
        }
    }
}
