/*
 * Announces a file received from another user: run passes the sender ID, the tmpFile value and the
 * original file name to notifyFileData on each manager callback.
 */
package com.qualerex.cloudroomvideosdk;

/**
 * Runnable that announces a received file to every registered manager callback, giving both the
 * temporary file and the original file name.
 */
class MgrCallbackFileDataPost implements Runnable {
    final MgrCallback owner;
    private final String sourceUserId;
    private final String tmpFile;
    private final String orgFileName;

    /**
     * tmpFile and orgFileName are both Strings, so the compiler cannot catch them being swapped at
     * the call site.
     */
    MgrCallbackFileDataPost(MgrCallback outer, String sourceUserId, String tmpFile, String orgFileName) {
        owner = outer;
        this.sourceUserId = sourceUserId;
        this.tmpFile = tmpFile;
        this.orgFileName = orgFileName;
    }

    @Override
    public void run() {
        for (QualerexVideoMgr.QualerexVideoMgrCallback cb : owner.mCallbacks) {
            // An Exception from one listener is caught and dropped, so later listeners still get
            // the file notice.
            try {
                cb.notifyFileData(sourceUserId, tmpFile, orgFileName);
            } catch (Exception e) {
            }
        }
    }
}
