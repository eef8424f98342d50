/*
 * When run, delivers one user's audio status change, as an old and a new ASTATUS, to each
 * registered callback in list order.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.ASTATUS;

//音频状态改变通知
class MeetingCallbackAudioStatusChangedPost implements Runnable {
    private final String userID;
	private final ASTATUS oldStatus;
	private final ASTATUS newStatus;
    final MeetingCallback owner;
    /**
     * oldstatus and newstatus map to oldStatus and newStatus in that order; swapping them would
     * reverse the reported transition.
     */
    MeetingCallbackAudioStatusChangedPost(MeetingCallback owner, String userID, ASTATUS oldstatus, ASTATUS newstatus)
    {
        this.owner = owner;
        this.userID = userID;
        this.oldStatus = oldstatus;
        this.newStatus = newstatus;
    }
    public void run() {
        // Both the old and new status are passed so listeners can act on the transition itself.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.audioStatusChanged(userID, oldStatus, newStatus);
            }catch (Exception e){
                // Only Exception is caught, so an Error from a listener stops the calls that
                // remain.
                continue;
            }
        }
    }
}
