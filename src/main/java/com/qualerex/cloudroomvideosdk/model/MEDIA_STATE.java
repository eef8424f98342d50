/*
 * Playback states whose integer code is the declaration ordinal, so reordering the constants
 * changes their codes; valueOf(int) scans values() for a matching ordinal.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum MEDIA_STATE {
    /** 开始播放 */
    MEDIA_START,
    /** 暂停播放 */
    MEDIA_PAUSE,
    /** 停止播放 */
    MEDIA_STOP;

    public int value() {
       return ordinal();
    }

    private int MEDIA_STATE_value(){
        return value();
    }

    protected static MEDIA_STATE valueOf(int value) {
        // An unmatched code, such as 5 or -1, maps to MEDIA_STOP.
        MEDIA_STATE state = MEDIA_STOP;
        for (MEDIA_STATE s : MEDIA_STATE.values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
