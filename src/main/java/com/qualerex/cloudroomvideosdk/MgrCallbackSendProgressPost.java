/*
 * Reports one progress step of a send: run passes sendId, the sent and total lengths and the
 * cookie to sendProgress on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that forwards one send-progress report, sent length against total length, to each
 * registered manager callback.
 */
class MgrCallbackSendProgressPost implements Runnable {
    final MgrCallback owner;
    private final String sendId;
    /**
     * Neither length is checked. For example, 512 sent of 2048 reaches listeners as 512 and 2048,
     * and no ratio is computed here.
     */
    private final int sendedLen;
    private final int totalLen;
    private final String cookie;

    MgrCallbackSendProgressPost(MgrCallback outer, String sendId, int sendedLen, int totalLen, String cookie) {
        owner = outer;
        this.sendId = sendId;
        this.sendedLen = sendedLen;
        this.totalLen = totalLen;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // A listener that throws is skipped silently and the loop goes on, so one failing
            // callback cannot block the rest.
            try {
                cb.sendProgress(sendId, sendedLen, totalLen, cookie);
            } catch (Exception e) {
            }
        }
    }
}
