/*
 * Signals that server recording contents changed: run calls svrRecContentsChanged once on each
 * meeting callback and passes nothing.
 */
package com.qualerex.cloudroomvideosdk;

//服务器录制内容改变通知
class MeetingCallbackSvrRecContentsChangedPost implements Runnable {
    final MeetingCallback owner;
    MeetingCallbackSvrRecContentsChangedPost(MeetingCallback owner)
    {
        this.owner = owner;
    }
    public void run() {
        // This event carries no data; listeners must query the contents themselves.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                // The empty catch lets the loop move on to the next listener; Error subclasses are
                // not caught.
                callback.svrRecContentsChanged();
            }catch (Exception e){}
        }
    }
}
