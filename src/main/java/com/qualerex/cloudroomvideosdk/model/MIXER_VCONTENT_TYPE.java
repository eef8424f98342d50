/*
 * Kinds of content a mixer layout item can hold, coded by ordinal from 0 (MIXVTP_VIDEO) to 7
 * (MIXVTP_TEXT); MixerCotent reports this code through its type field.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器内容项类型定义 */
public enum MIXER_VCONTENT_TYPE {
    /** 视频 */
	MIXVTP_VIDEO,
    /** 图片 */
    MIXVTP_PIC,
    /** 本地共享 */
    MIXVTP_SCREEN,
    /** 多媒体 */
    MIXVTP_MEDIA,
    /** 时间戳 */
    MIXVTP_TIMESTAMP,
    /**  远程共享 */
    MIXVTP_REMOTE_SCREEN,
    /**  本地白板 */
    MIXVTP_WBOARD,
    /** 文本对象 */
    MIXVTP_TEXT;

    /**
     * Inserting a constant before the end shifts every later code, e.g. MIXVTP_TEXT would move
     * from 7 to 8.
     */
    public int value() {
       return ordinal();
    }

    private int MIXER_VCONTENT_TYPE_value(){
        return value();
    }

    private static MIXER_VCONTENT_TYPE valueOf(int value) {
        // Unmatched codes default to MIXVTP_VIDEO.
        MIXER_VCONTENT_TYPE type = MIXVTP_VIDEO;
        for (MIXER_VCONTENT_TYPE s : MIXER_VCONTENT_TYPE.values()) {
            if (s.value() == value) {
                type = s;
                break;
            }
        }
        return type;
    }
}
