/*
 * Notifies every listener of the owning MeetingCallback that a local mixer changed state, using
 * the mixer ID and MIXER_STATE stored at construction.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.MIXER_STATE;

//本地混流状态改变通知
class MeetingCallbackLocMixerStateChangedPost implements Runnable {
    private final String mixerID;
    private final MIXER_STATE state;
    final MeetingCallback owner;
    MeetingCallbackLocMixerStateChangedPost(MeetingCallback owner, String mixerID, MIXER_STATE state)
    {
        this.owner = owner;
        this.mixerID = mixerID;
        this.state = state;
    }
    public void run() {
        // The mixer ID is passed so each listener can tie the new state to the right mixer.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.locMixerStateChanged(mixerID, state);
            }catch (Exception e){
                // Skipping to the next listener here keeps one failing listener from hiding the
                // state change from the rest.
                continue;
            }
        }
    }
}
