/*
 * Defers a login success notice until run, which passes the stored user ID and cookie to
 * loginSuccess on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that tells every registered manager callback that login succeeded, passing the user ID
 * and cookie.
 */
class MgrCallbackLoginSuccessPost implements Runnable {
    final MgrCallback owner;
    private final String usrID;
    private final String cookie;

    /**
     * Both parameters are plain Strings, so usrID and cookie swapped at the call site would still
     * compile.
     */
    MgrCallbackLoginSuccessPost(MgrCallback outer, String usrID, String cookie) {
        owner = outer;
        this.usrID = usrID;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // A throwing listener is skipped so later listeners are still called.
            try {
                cb.loginSuccess(usrID, cookie);
            } catch (Exception e) {
            }
        }
    }
}
