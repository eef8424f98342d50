/*
 * Broadcasts a bare mixer-configuration-changed event to the meeting callbacks. Only the owner is
 * stored, so each run makes one parameterless call per listener.
 */
package com.qualerex.cloudroomvideosdk;

//服务器端混流配置改变通知
class MeetingCallbackSvrMixerCfgChangedPost implements Runnable {
    final MeetingCallback owner;
    MeetingCallbackSvrMixerCfgChangedPost(MeetingCallback owner)
    {
        this.owner = owner;
    }
    public void run() {
        // This notice has no data; listeners fetch the new configuration themselves if needed.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.svrMixerCfgChanged();
            }catch (Exception e){
                // Errors are not caught here and leave run.
                continue;
            }
        }
    }
}
