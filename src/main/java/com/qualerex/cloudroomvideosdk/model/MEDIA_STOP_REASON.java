/*
 * Reasons a media playback stopped, coded by declaration ordinal from 0 (MEDIA_CLOSE) to 5
 * (MEDIA_EXCEPTION); valueOf(int) turns a code back into a constant.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum MEDIA_STOP_REASON {
    /** 正常关闭 */
    MEDIA_CLOSE,
    /** 播到文件尾 */
    MEDIA_FINI,
    /** 媒体打开失败 */
    MEDIA_FILEOPEN_ERR,
    /** 媒体格式不匹配 */
    MEDIA_FORMAT_ERR,
    /** 不支持的格式 */
    MEDIA_UNSUPPORT,
    /** 播放异常 */
    MEDIA_EXCEPTION;

    public int value() {
       return ordinal();
    }

    private int MEDIA_STOP_REASON_value(){
        return value();
    }

    private static MEDIA_STOP_REASON valueOf(int value) {
        // Any code outside 0..5 maps to MEDIA_CLOSE, the same as a normal close.
        MEDIA_STOP_REASON reason = MEDIA_CLOSE;
        for (MEDIA_STOP_REASON r : MEDIA_STOP_REASON.values()) {
            if (r.value() == value) {
                reason = r;
                break;
            }
        }
        return reason;
    }

}
