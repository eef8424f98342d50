/*
 * Carries buffer data sent by another user. When run, it calls notifyBufferData with the sender ID
 * and the data on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that hands buffer data from a source user to every registered manager callback,
 * unchanged.
 */
class MgrCallbackBufferDataPost implements Runnable {
    final MgrCallback owner;
    private final String sourceUserId;
    private final String data;

    /**
     * The parameter named outer becomes owner; the other values are stored as given.
     */
    MgrCallbackBufferDataPost(MgrCallback outer, String sourceUserId, String data) {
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
                cb.notifyBufferData(sourceUserId, data);
            } catch (Exception e) {
            }
        }
    }
}
