/*
 * Reports a finished recording-file upload, the file name and the url it was given, to each
 * meeting callback when run.
 */
package com.qualerex.cloudroomvideosdk;

//录制文件上传成功
class MeetingCallbackUploadRecordFileSuccessPost implements Runnable {
    private final String fileName;
    private final String fileUrl;
    final MeetingCallback owner;
    /**
     * Both arguments are Strings passed by position, fileName before fileUrl, so swapping them
     * still compiles but delivers them reversed.
     */
    MeetingCallbackUploadRecordFileSuccessPost(MeetingCallback owner, String fileName, String fileUrl)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }
    public void run() {
        // Each registered callback receives the file name and its url in one call.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.uploadRecordFileSuccess(fileName,fileUrl);
            }catch (Exception e){
                continue;
            }
        }
    }
}
