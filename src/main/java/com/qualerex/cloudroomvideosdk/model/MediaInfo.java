/*
 * Describes one media playback by name and user, keeping its state as a MEDIA_STATE and converting
 * it to and from an integer code.
 */
package com.qualerex.cloudroomvideosdk.model;

public class MediaInfo {
    public String mediaName;
    public String userID;
    /** 多媒体播放状态 */
    public MEDIA_STATE state;

    private int MediaInfo_getState() {
        return state.value();
    }

    private void MediaInfo_setState(int state) {
        this.state = MEDIA_STATE.valueOf(state);
    }
}
