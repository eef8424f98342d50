/*
 * Reports a failed upload of a recording file, by file name and integer error code, to every
 * meeting callback when run.
 */
package com.qualerex.cloudroomvideosdk;

//上传录制文件出错通知
class MeetingCallbackUploadRecordFileErrPost implements Runnable {
    private final String fileName;
    private final int err;
    final MeetingCallback owner;
    /**
     * Both values are stored unchecked, so a null fileName reaches the listeners as null.
     */
    MeetingCallbackUploadRecordFileErrPost(MeetingCallback owner, String fileName,int err)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.err = err;
    }
    public void run() {
        // The error code is handed on as a raw int, with no mapping here.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.uploadRecordFileErr(fileName,err);
            }catch (Exception e){
                continue;
            }
        }
    }
}
