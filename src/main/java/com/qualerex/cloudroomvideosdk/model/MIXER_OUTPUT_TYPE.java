/*
 * Mixer output destinations, a file or a live stream, coded by ordinal as 0 and 1; valueOf(int)
 * maps a code back to a constant.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器输出类型 */
public enum MIXER_OUTPUT_TYPE {
    /** 输出到合成文件 */
	MIXOT_FILE,
    /** 输出为直播流 */
	MIXOT_LIVE;

    public int value() {
       return ordinal();
    }
    private int MEDIA_STATE_value(){
        return ordinal();
    }
    protected static MIXER_OUTPUT_TYPE valueOf(int value) {
        // Any code other than 1 yields MIXOT_FILE.
        MIXER_OUTPUT_TYPE type = MIXOT_FILE;
        for (MIXER_OUTPUT_TYPE s : MIXER_OUTPUT_TYPE.values()) {
            if (s.value() == value) {
                type = s;
                break;
            }
        }
        return type;
    }

}
