/*
 * Reports whether a net-disk file delete succeeded to every listener of the owning
 * MeetingCallback, passing the file ID and flag stored at construction.
 */
package com.qualerex.cloudroomvideosdk;

//网盘文件删除请求结果
class MeetingCallbackNetDiskFileDeleteResultPost implements Runnable {
    private final String fileID;
    private final boolean isSucceed;
    final MeetingCallback owner;

    MeetingCallbackNetDiskFileDeleteResultPost(MeetingCallback owner, String fileID, boolean isSucceed) {
        this.owner = owner;
        this.fileID = fileID;
        this.isSucceed = isSucceed;
    }

    public void run() {
        // The result is only a success flag; no error detail is available to listeners here.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyNetDiskFileDeleteRslt(fileID, isSucceed);
            } catch (Exception e) {
                // A listener that throws is skipped, and the next one still receives the result.
                continue;
            }
        }
    }
}
