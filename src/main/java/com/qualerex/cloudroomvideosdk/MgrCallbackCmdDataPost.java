/*
 * Carries command data from another user. When run, it calls notifyCmdData with the sender ID and
 * the data on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that hands command data from a source user to every registered manager callback,
 * unchanged.
 */
class MgrCallbackCmdDataPost implements Runnable {
    final MgrCallback owner;
    private final String sourceUserId;
    /**
     * The data string is passed on as is; nothing here parses or checks it.
     */
    private final String data;

    MgrCallbackCmdDataPost(MgrCallback outer, String sourceUserId, String data) {
        owner = outer;
        this.sourceUserId = sourceUserId;
        this.data = data;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // Each listener runs in its own try block, so a throwing listener does not stop the
            // others.
            try {
                cb.notifyCmdData(sourceUserId, data);
            } catch (Exception e) {
            }
        }
    }
}
