package com.qualerex.cloudroomvideosdk.model;

/**
 * Video pixel formats, each with an explicit code. The codes are not consecutive, so value() is
 * not the ordinal.
 */
public enum VIDEO_FORMAT {
    VFMT_UNKNOW(-1),
    VFMT_YUV420P(0),
    VFMT_ARGB32(2),
    VFMT_H264(3);
    private int value;

    VIDEO_FORMAT(int value){
        this.value = value;
    }
    public int value() { return value; }

    private int VIDEO_FORMAT_value() { return value(); }

    /**
     * An unmatched code falls back to VFMT_YUV420P, not VFMT_UNKNOW. For example, 1 gives
     * VFMT_YUV420P, while -1 gives VFMT_UNKNOW.
     */
    protected static VIDEO_FORMAT valueOf(int value) {
        VIDEO_FORMAT state = VFMT_YUV420P;
        for (VIDEO_FORMAT s : values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
