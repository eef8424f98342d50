package com.qualerex.cloudroomvideosdk;

//上传录制文件出错通知
class MeetingCallbackClosure56 implements Runnable {
    private final String fileName;
    private final int err;
    final MeetingCallback owner;
    MeetingCallbackClosure56(MeetingCallback owner, String fileName,int err)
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
