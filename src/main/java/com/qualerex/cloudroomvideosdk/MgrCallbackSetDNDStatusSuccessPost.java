/*
 * Defers a do-not-disturb success notice until run, which passes only the stored cookie to
 * setDNDStatusSuccess on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that tells every registered manager callback that do-not-disturb status was set.
 */
class MgrCallbackSetDNDStatusSuccessPost implements Runnable {
    final MgrCallback owner;
    /**
     * This is the only value carried, so listeners can tell requests apart by it alone.
     */
    private final String cookie;

    MgrCallbackSetDNDStatusSuccessPost(MgrCallback outer, String cookie) {
        owner = outer;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // A throwing listener is skipped so the rest still run.
            try {
                cb.setDNDStatusSuccess(cookie);
            } catch (Exception e) {
            }
        }
    }
}
