/*
 * Wraps one MixerOutputInfo so it can be run later and passed to each meeting callback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MixerOutputInfo;

//服务器端混流输出信息通知
class MeetingCallbackSvrMixerOutputInfoPost implements Runnable {
    /**
     * This is a shared reference: a listener that changes this object affects what later listeners
     * in the loop see.
     */
    private final MixerOutputInfo info;
    final MeetingCallback owner;
    MeetingCallbackSvrMixerOutputInfoPost(MeetingCallback owner, MixerOutputInfo info)
    {
        this.owner = owner;
        this.info = info;
    }
    public void run() {
        // All callbacks receive the same info object in one pass.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.svrMixerOutputInfo(info);
            }catch (Exception e){
                continue;
            }
        }
    }
}
