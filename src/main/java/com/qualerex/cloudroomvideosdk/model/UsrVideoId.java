/*
 * Identifies one camera by its owner's user ID and a video number. Equality uses both fields.
 * Subclasses inherit this, so their instances compare only on these two fields. The protected
 * accessors are visible to subclasses.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.annotation.SuppressLint;

/**
 * Suppresses the lint warning about String.format being called without a Locale.
 */
@SuppressLint("DefaultLocale")
public class UsrVideoId {
    public String userId;        //user id
    public short videoID;     //video id

    public UsrVideoId(){}

    public UsrVideoId(String userId, short videoID){
        this.userId = userId;
        this.videoID = videoID;
    }

    @Override
    public String toString() {
        // For example, user "u1" with video 2 gives "u1.2".
        return String.format("%s.%d", userId, videoID);
    }

    protected void UsrVideoId_setUserId(String id){
        this.userId = id;
    }
    protected String UsrVideoId_getUserId(){
        return this.userId;
    }
    protected short UsrVideoId_getVideoID(){
        return this.videoID;
    }

    protected void UsrVideoId_setVideoID(short id){
        this.videoID = id;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null)
            return false;
        if(!(o instanceof UsrVideoId))
            return false;
        UsrVideoId usrVideoInfo = (UsrVideoId)o;
        // A null userId on this side throws a NullPointerException. A subclass instance with the
        // same pair counts as equal.
        return (videoID == usrVideoInfo.videoID && userId.equals(usrVideoInfo.userId));
    }

}
