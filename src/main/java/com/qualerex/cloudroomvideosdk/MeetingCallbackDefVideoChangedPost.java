/*
 * Delivers a default-video change for a user to every listener held by the owning MeetingCallback,
 * using the userID and short videoID captured at construction.
 */
package com.qualerex.cloudroomvideosdk;

//默认视频改变通知
class MeetingCallbackDefVideoChangedPost implements Runnable {
    private final String userID;
	private final short videoID;
    final MeetingCallback owner;
    MeetingCallbackDefVideoChangedPost(MeetingCallback owner, String userID, short videoID)
    {
        this.owner = owner;
        this.userID = userID;
        this.videoID = videoID;
    }
    public void run() {
        // The video ID is a short, matching the type used for video IDs in this callback.
        for (QualerexVideoMeeting.QualerexVideoCallback callback : owner.mCallbacks) {
            try {
                callback.defVideoChanged(userID, videoID);
            }catch (Exception e){
                // Since continue is the last step of the loop body, it behaves the same as an
                // empty catch block.
                continue;
            }
        }
    }
}
