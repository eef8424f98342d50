/*
 * Delivers the enter-meeting result code in two stages: first to the SDKUIHelper singleton, then
 * to each listener of the owning MeetingCallback.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;

//进入会议结果通知
class MeetingCallbackEnterMeetingResultPost implements Runnable {
    private final CRVIDEOSDK_ERR_DEF code;
    final MeetingCallback owner;
    MeetingCallbackEnterMeetingResultPost(MeetingCallback owner,CRVIDEOSDK_ERR_DEF code)
    {
        this.owner = owner;
        this.code = code;
    }
    public void run() {
        // The UI helper is told first and outside any try, so if it throws no callback is reached.
        SDKUIHelper.getInstance().enterMeetingRslt(code);
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                // Each listener receives the same code object already given to the helper. A
                // failing listener is skipped by the catch below.
                callback.enterMeetingRslt(code);
            }catch (Exception e){
                continue;
            }
        }
    }
}
