/*
 * Describes a meeting member by nickname, user ID, and audio and video status enums, with integer
 * setters that map codes onto those enums.
 */
package com.qualerex.cloudroomvideosdk.model;

public class MemberInfo {
    public String nickName;
    public String userId;
    /** 音频状态 */
    public ASTATUS audioStatus;
    /** 视频状态 */
    public VSTATUS videoStatus;

    private void setAudioStatus(int status) {
        // The modulo wraps codes past the last constant back to the start; with, say, four ASTATUS
        // constants, code 5 becomes index 1.
        this.audioStatus = ASTATUS.values()[status%ASTATUS.values().length];
    }

    private void setVideoStatus(int status) {
        this.videoStatus = VSTATUS.values()[status%VSTATUS.values().length];
    }

    private void MemberInfo_setUserId(String userId) {
        this.userId = userId;
    }

    private String MemberInfo_getUserId() {
        return userId;
    }

    private void MemberInfo_setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String MemberInfo_getNickName() {
        return nickName;
    }
}
