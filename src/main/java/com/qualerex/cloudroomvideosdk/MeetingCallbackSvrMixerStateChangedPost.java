/*
 * Carries a server mixer state change, made up of the operator ID, the new MIXER_STATE and an
 * error code, and replays it to every meeting callback when run.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;

//服务器端混流状态改变通知
class MeetingCallbackSvrMixerStateChangedPost implements Runnable {
    private final String operatorID;
    private final MIXER_STATE state;
	private final CRVIDEOSDK_ERR_DEF err;
    final MeetingCallback owner;
    MeetingCallbackSvrMixerStateChangedPost(MeetingCallback owner, String operatorID, MIXER_STATE state, CRVIDEOSDK_ERR_DEF err)
    {
        this.owner = owner;
        this.operatorID = operatorID;
        this.state = state;
        this.err = err;
    }
    public void run() {
        // The operator ID names who caused the change, passed with the new state and error code.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                // The three values go to every listener unchanged, in the order operatorID, state,
                // err, and are the same on each pass of the loop.
                callback.svrMixerStateChanged(operatorID, state, err);
            }catch (Exception e){
                continue;
            }
        }
    }
}
