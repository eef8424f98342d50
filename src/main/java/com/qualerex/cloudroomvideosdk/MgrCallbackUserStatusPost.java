/*
 * Defers one user-status notification until run, which iterates owner.mCallbacks as it stands
 * then; because the UserStatus reference is shared, a listener that changes it affects what later
 * listeners see.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.UserStatus;

/**
 * Runnable that pushes one user-status update to every registered manager callback; each listener
 * gets the same UserStatus object.
 */
class MgrCallbackUserStatusPost implements Runnable {
    final MgrCallback owner;
    private final UserStatus uStatus;

    MgrCallbackUserStatusPost(MgrCallback outer, UserStatus uStatus) {
        owner = outer;
        this.uStatus = uStatus;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // A listener that throws is skipped and the loop continues.
            try {
                cb.notifyUserStatus(uStatus);
            } catch (Exception e) {
            }
        }
    }
}
