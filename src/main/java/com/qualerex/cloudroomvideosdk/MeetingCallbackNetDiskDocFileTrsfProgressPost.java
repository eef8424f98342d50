/*
 * Delivers transfer progress for a net-disk document to every listener of the owning
 * MeetingCallback, using the server path and percent captured at construction.
 */
package com.qualerex.cloudroomvideosdk;

//网盘文档文件传输进度通知
class MeetingCallbackNetDiskDocFileTrsfProgressPost implements Runnable {
    private final String svrPathFileName;
    /**
     * Forwarded as received. This class applies no bounds check, so any int value reaches
     * listeners.
     */
    private final int percent;
    final MeetingCallback owner;

    MeetingCallbackNetDiskDocFileTrsfProgressPost(MeetingCallback owner, String svrPathFileName, int percent) {
        this.owner = owner;
        this.svrPathFileName = svrPathFileName;
        this.percent = percent;
    }

    public void run() {
        // Unlike the other transfer notice, no direction flag is passed, only path and percent.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyNetDiskDocFileTrsfProgress(svrPathFileName, percent);
            } catch (Exception e) {
                continue;
            }
        }
    }
}
