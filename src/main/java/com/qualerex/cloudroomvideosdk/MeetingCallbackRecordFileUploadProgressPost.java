/*
 * Delivers upload progress for a recording file to each listener of the owning MeetingCallback,
 * using the file name and percent stored at construction.
 */
package com.qualerex.cloudroomvideosdk;

//录制文件上传进度通知
class MeetingCallbackRecordFileUploadProgressPost implements Runnable {
    private final String fileName;
    private final int percent;
    final MeetingCallback owner;
    MeetingCallbackRecordFileUploadProgressPost(MeetingCallback owner, String fileName, int percent)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.percent = percent;
    }
    public void run() {
        // The percent is passed through as received; nothing here checks its range or ordering.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyRecordFileUploadProgress(fileName,percent);
            }catch (Exception e){
                // A listener that throws is skipped, and the rest still get the progress value.
                continue;
            }
        }
    }
}
