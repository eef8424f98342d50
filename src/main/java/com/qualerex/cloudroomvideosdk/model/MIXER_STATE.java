/*
 * Mixer recording states coded by declaration ordinal, 0 for MIXER_NULL through 3 for
 * MIXER_STOPPING; valueOf(int) searches values() for the code.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器状态定义 */
public enum MIXER_STATE {
    /** 未录制 */
    MIXER_NULL,
    /** 录制准备中 */
    MIXER_STARTING,
    /** 录制中 */
    MIXER_RECORDING,
    /** 停止录制中 */
    MIXER_STOPPING;

    public int value() {
       return ordinal();
    }

    private int MEDIA_STATE_value(){
        return ordinal();
    }

    protected static MIXER_STATE valueOf(int value) {
        // Codes outside 0..3 are treated as not recording.
        MIXER_STATE state = MIXER_NULL;
        for (MIXER_STATE s : MIXER_STATE.values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }

}
