/*
 * Reports the outcome of a net-disk document delete request to every listener of the owning
 * MeetingCallback. It passes the server path and CRVIDEOSDK_ERR_DEF captured when the runnable was
 * built.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

//删除网盘文档文件或目录的请求结果通知
class MeetingCallbackDeleteNetDiskDocFileResultPost implements Runnable {
    private final String svrPathFileName;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    final MeetingCallback owner;

    MeetingCallbackDeleteNetDiskDocFileResultPost(MeetingCallback owner, String svrPathFileName, CRVIDEOSDK_ERR_DEF sdkErr) {
        this.owner = owner;
        this.svrPathFileName = svrPathFileName;
        this.sdkErr = sdkErr;
    }

    public void run() {
        // Listeners get the server path with the error so they can tell which deletion the result
        // belongs to.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.deleteNetDiskDocFileRslt(svrPathFileName, sdkErr);
            } catch (Exception e) {
                // Ending the loop body, this continue acts the same as an empty catch, so the next
                // listener is still called.
                continue;
            }
        }
    }
}
