/*
 * Recording states coded by ordinal, from 0 for NO_RECORD to 4 for STOPPING, with PAUSED at 3;
 * valueOf(int) maps a code back.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum RECORD_STATE {
    /** 未录制 */
    NO_RECORD,
    /** 录制准备中 */
    STARTING,
    /** 录制中 */
    RECORDING,
    /** 已暂停录制 */
    PAUSED,
    /** 停止录制中　 */
    STOPPING;

    public int value() {
       return ordinal();
    }

    private int SVR_RECORD_STATE_value(){
        return value();
    }

    private static RECORD_STATE valueOf(int value) {
        // Codes outside 0..4 read as NO_RECORD.
        RECORD_STATE state = NO_RECORD;
        for (RECORD_STATE s : RECORD_STATE.values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
