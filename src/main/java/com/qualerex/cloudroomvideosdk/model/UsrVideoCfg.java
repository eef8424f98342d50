/*
 * Groups a user id, a short video id and that video's VideoCfg as public mutable fields; the empty
 * constructor leaves all three at null or zero.
 */
package com.qualerex.cloudroomvideosdk.model;

/** Video settings kept for one user's camera in a mixer (recording) layout. */
public class UsrVideoCfg {
    public String userId;
    public short videoId;
    public VideoCfg videoCfg;

    public UsrVideoCfg() {
    }

    public UsrVideoCfg(String userId, short videoId, VideoCfg videoCfg) {
        this.userId = userId;
        this.videoId = videoId;
        this.videoCfg = videoCfg;
    }

    @Override
    public String toString() {
        return "UsrVideoCfg{userId=" + userId + ", videoId=" + videoId + ", videoCfg=" + videoCfg + "}";
    }
}
