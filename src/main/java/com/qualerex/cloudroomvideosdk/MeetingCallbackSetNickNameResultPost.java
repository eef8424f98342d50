/*
 * Reports the outcome of a nickname change, with the affected user ID and the new name, to every
 * meeting callback when run.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

//修改成员昵称 对端回报
class MeetingCallbackSetNickNameResultPost implements Runnable {
    private final CRVIDEOSDK_ERR_DEF sdkErr;
	private final String userid;
	private final String newname;
    final MeetingCallback owner;
    MeetingCallbackSetNickNameResultPost(MeetingCallback owner,CRVIDEOSDK_ERR_DEF sdkErr,String userid,String newname)
    {
        this.owner = owner;
        this.sdkErr = sdkErr;
        this.userid = userid;
        this.newname = newname;
    }
    public void run() {
        // Every callback receives the error, user ID and new name together, in mCallbacks order.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.setNickNameRsp(sdkErr, userid, newname);
            }catch (Exception e){
                // continue here has the same effect as an empty catch, because the call is the
                // last statement in the loop body.
                continue;
            }
        }
    }
}
