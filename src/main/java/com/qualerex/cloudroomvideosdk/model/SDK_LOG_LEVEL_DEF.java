/*
 * Five log levels in rising severity. Each value is the constant's declaration position, from
 * SDKLEVEL_DEBUG 0 to SDKLEVEL_CRIT 4, so reordering the constants changes every number.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum SDK_LOG_LEVEL_DEF {
    SDKLEVEL_DEBUG,   //调试
    SDKLEVEL_INFO,    //一般信息
    SDKLEVEL_WARN,    //警示
    SDKLEVEL_ERR,     //一般错误
    SDKLEVEL_CRIT;    //关键错误

    public int value() { return ordinal(); }
    private int SDK_LOG_LEVEL_DEF_value() { return value(); }

    /**
     * Linear search by value. An unmatched value such as 7 or -1 falls back to SDKLEVEL_DEBUG.
     */
    private static SDK_LOG_LEVEL_DEF valueOf(int value) {
        SDK_LOG_LEVEL_DEF state = SDKLEVEL_DEBUG;
        for (SDK_LOG_LEVEL_DEF s : values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }

}
