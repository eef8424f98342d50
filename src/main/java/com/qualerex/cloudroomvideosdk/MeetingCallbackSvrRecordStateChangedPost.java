/*
 * Carries a server recording state change together with its error code and delivers both to every
 * meeting callback when run.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.RECORD_STATE;

//服务器录制状态改变通知
class MeetingCallbackSvrRecordStateChangedPost implements Runnable {
    private final RECORD_STATE state;
    private final CRVIDEOSDK_ERR_DEF err;
    final MeetingCallback owner;
    /**
     * Parameter order is owner, state, err. Both values are stored as given and not checked, so a
     * null arrives at listeners unchanged.
     */
    MeetingCallbackSvrRecordStateChangedPost(MeetingCallback owner,RECORD_STATE state,CRVIDEOSDK_ERR_DEF err)
    {
        this.owner = owner;
        this.state = state;
        this.err = err;
    }
    public void run() {
        // State and error are delivered together, so listeners read the error alongside the new
        // recording state.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.svrRecordStateChanged(state,err);
            }catch (Exception e){
                continue;
            }
        }
    }
}
