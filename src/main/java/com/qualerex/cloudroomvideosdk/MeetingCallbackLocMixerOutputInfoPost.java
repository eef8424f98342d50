/*
 * Delivers local mixer output information to every listener of the owning MeetingCallback. It
 * passes the mixer ID, output name or url and MixerOutputInfo fixed when the runnable was created.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MixerOutputInfo;

//本地混流输出信息
class MeetingCallbackLocMixerOutputInfoPost implements Runnable {
    private final String mixerID;
    private final String nameOrUrl;
    /**
     * The same object is handed to every listener, so changes one listener makes are seen by those
     * called after it.
     */
    private final MixerOutputInfo info;
    final MeetingCallback owner;
    MeetingCallbackLocMixerOutputInfoPost(MeetingCallback owner, String mixerID, String nameOrUrl, MixerOutputInfo info)
    {
        this.owner = owner;
        this.mixerID = mixerID;
        this.nameOrUrl = nameOrUrl;
        this.info = info;
    }
    public void run() {
        // The mixer ID lets listeners with several local mixers tell which one produced this
        // output name or url.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.locMixerOutputInfo(mixerID, nameOrUrl, info);
            }catch (Exception e){
                continue;
            }
        }
    }
}
