/*
 * Reports the result of listing the documents in one net-disk folder. The directory, error code
 * and NetDiskDocDir captured at construction are handed by run to listNetDiskDocFileRslt on each
 * listener of the owner.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.NetDiskDocDir;

///网盘中指定文件夹的文档文件列表的请求结果通知
class MeetingCallbackListNetDiskDocFileResultPost implements Runnable {
    private final String dir;
    private final CRVIDEOSDK_ERR_DEF sdkErr;
    private final NetDiskDocDir docDir;
    final MeetingCallback owner;

    MeetingCallbackListNetDiskDocFileResultPost(MeetingCallback owner, String dir, CRVIDEOSDK_ERR_DEF sdkErr, NetDiskDocDir docDir) {
        this.owner = owner;
        this.dir = dir;
        this.sdkErr = sdkErr;
        this.docDir = docDir;
    }

    public void run() {
        // The directory, error and listing travel together so a listener can match the result to
        // the directory it asked for.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.listNetDiskDocFileRslt(dir, sdkErr, docDir);
            } catch (Exception e) {
                // Reaching this continue means the listener threw. Delivery moves on to the next
                // listener as if the catch were empty.
                continue;
            }
        }
    }
}
