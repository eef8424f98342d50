/*
 * Kinds of recording layout content, coded by ordinal from 0 (RECVTP_VIDEO) to 5
 * (RECVTP_REMOTE_SCREEN), the same codes as the first six MIXER_VCONTENT_TYPE constants.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum REC_VCONTENT_TYPE {
    /** 视频 */
    RECVTP_VIDEO,
    /** 图片 */
    RECVTP_PIC,
    /** 本地共享 */
    RECVTP_SCREEN,
    /** 多媒体 */
    RECVTP_MEDIA,
    /** 时间戳 */
    RECVTP_TIMESTAMP,
    /**  远程共享 */
    RECVTP_REMOTE_SCREEN;

    public int value() {
        return ordinal();
    }

    private int REC_VCONTENT_TYPE_value(){
        return value();
    }

    private static REC_VCONTENT_TYPE valueOf(int value) {
        // Unknown codes fall back to RECVTP_VIDEO.
        REC_VCONTENT_TYPE type = RECVTP_VIDEO;
        for (REC_VCONTENT_TYPE s : REC_VCONTENT_TYPE.values()) {
            if (s.value() == value) {
                type = s;
                break;
            }
        }
        return type;
    }
}
