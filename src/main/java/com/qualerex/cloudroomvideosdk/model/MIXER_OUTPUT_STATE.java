/*
 * Mixer output states with explicit codes from -1 (OUTPUT_NONE) to 3 (OUTPUT_ERR); value() returns
 * that code, and valueOf(int) searches values() for it.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器输出状态定义 */
public enum MIXER_OUTPUT_STATE {
    /** 未创建输出 */
    OUTPUT_NONE(-1),
    /** 已创建输出 */
    OUTPUT_CREATED(0),
    /** 写入输出 */
    OUTPUT_WRITING(1),
    /** 输出已关闭 */
    OUTPUT_CLOSED(2),
    /** 输出发生错误 */
    OUTPUT_ERR(3);

    MIXER_OUTPUT_STATE(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    private int MIXER_OUTPUT_STATE_value() {
        return value();
    }

    /**
     * Returns the ordinal, which is one higher than value() for each constant, e.g. 0 for
     * OUTPUT_NONE whose value() is -1, so the two getters never agree.
     */
    private int MEDIA_STATE_value(){
        return ordinal();
    }

    protected static MIXER_OUTPUT_STATE valueOf(int value) {
        // Unknown codes map to OUTPUT_NONE.
        MIXER_OUTPUT_STATE state = OUTPUT_NONE;
        for (MIXER_OUTPUT_STATE s : MIXER_OUTPUT_STATE.values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
    private int mValue;
}
