/*
 * When run, delivers one block of PCM audio data and its aSide value to every registered callback,
 * in list order.
 */
package com.qualerex.cloudroomvideosdk;

//音频pcm数据通知
class MeetingCallbackAudioPCMDataPost implements Runnable {
    final MeetingCallback owner;
    private final int aSide;
    private final byte[] audioData;

    MeetingCallbackAudioPCMDataPost(MeetingCallback owner, int aSide, byte[] audioData) {
        this.owner = owner;
        this.aSide = aSide;
        // The caller's array is stored as is, not copied, so writes the caller makes before run
        // executes reach the listeners.
        this.audioData = audioData;
    }

    public void run() {
        // The same array object goes to every callback, so a change made by one is seen by those
        // after it.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.notifyAudioPCMData(aSide, audioData);
            } catch (Exception e) {
                continue;
            }
        }
    }
}
