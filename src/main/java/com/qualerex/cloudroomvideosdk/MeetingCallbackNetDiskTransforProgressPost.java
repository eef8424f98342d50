/*
 * Carries net-disk file transfer progress to every listener of the owning MeetingCallback. Run
 * passes the file ID, percent and direction flag stored at construction to
 * notifyNetDiskTransforProgress.
 */
package com.qualerex.cloudroomvideosdk;

//网盘文件传输进度通知
class MeetingCallbackNetDiskTransforProgressPost implements Runnable {
    private final String fileID;
    /**
     * Passed on unchanged with nothing here limiting it to a range, so any int value reaches
     * listeners as given.
     */
    private final int percent;
    private final boolean isUpload;
    final MeetingCallback owner;

    MeetingCallbackNetDiskTransforProgressPost(MeetingCallback owner, String fileID, int percent, boolean isUpload) {
        this.owner = owner;
        this.fileID = fileID;
        this.percent = percent;
        this.isUpload = isUpload;
    }

    public void run() {
        // The isUpload flag tells listeners whether the percent belongs to an upload or a
        // download.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyNetDiskTransforProgress(fileID, percent, isUpload);
            } catch (Exception e) {
                continue;
            }
        }
    }
}
