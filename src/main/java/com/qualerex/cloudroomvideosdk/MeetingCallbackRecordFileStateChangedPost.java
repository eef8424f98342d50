/*
 * Reports a recording file's new state to the listeners of the owning MeetingCallback, passing the
 * file name and RECORD_FILE_STATE fixed when the runnable was created.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.RECORD_FILE_STATE;

//录制文件状态改变通知
class MeetingCallbackRecordFileStateChangedPost implements Runnable {
    private final String fileName;
    private final RECORD_FILE_STATE state;
    final MeetingCallback owner;
    MeetingCallbackRecordFileStateChangedPost(MeetingCallback owner,String fileName,RECORD_FILE_STATE state)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.state = state;
    }
    public void run() {
        // Every registered callback gets the same file name and state, in the order mCallbacks
        // yields them.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyRecordFileStateChanged(this.fileName,state);
            }catch (Exception e){
                // Because continue is the final step of the loop body, a throwing listener is
                // simply passed over.
                continue;
            }
        }
    }
}
