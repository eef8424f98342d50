/*
 * Tells the manager callbacks that a send was cancelled, naming it only by sendId; no error code
 * or cookie is carried.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that tells every registered manager callback that the send with this sendId was
 * cancelled.
 */
class MgrCallbackCancelSendPost implements Runnable {
    final MgrCallback owner;
    private final String sendId;

    /**
     * sendId is stored unchecked, so a null value reaches listeners as null.
     */
    MgrCallbackCancelSendPost(MgrCallback outer, String sendId) {
        owner = outer;
        this.sendId = sendId;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // Exceptions from a listener are ignored so the loop reaches every callback.
            try {
                cb.notifyCancelSend(sendId);
            } catch (Exception e) {
            }
        }
    }
}
