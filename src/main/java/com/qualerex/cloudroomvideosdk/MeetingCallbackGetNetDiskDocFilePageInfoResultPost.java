/*
 * Defers delivery of a net-disk document page-info result. The constructor fixes the server path,
 * error code and page info, and run passes all three to getNetDiskDocFilePageInfoRslt on each
 * listener of the owner.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocFilePageInfo;

//请求网盘文档文件页面信息的结果通知
class MeetingCallbackGetNetDiskDocFilePageInfoResultPost implements Runnable {
    private final String svrPathFileName;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    /**
     * Stored as given, so all listeners share this one object. A change made by one listener is
     * visible to the listeners called after it.
     */
    private final NetDiskDocFilePageInfo docFilePageInfo;
    final MeetingCallback owner;

    MeetingCallbackGetNetDiskDocFilePageInfoResultPost(MeetingCallback owner, String svrPathFileName, CRVIDEOSDK_ERR_DEF sdkErr, NetDiskDocFilePageInfo docFilePageInfo) {
        this.owner = owner;
        this.svrPathFileName = svrPathFileName;
        this.sdkErr = sdkErr;
        this.docFilePageInfo = docFilePageInfo;
    }

    public void run() {
        // The server path is passed back with the error and page info so listeners can tell which
        // request this answers.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.getNetDiskDocFilePageInfoRslt(svrPathFileName, sdkErr, docFilePageInfo);
            } catch (Exception e) {
                continue;
            }
        }
    }
}
