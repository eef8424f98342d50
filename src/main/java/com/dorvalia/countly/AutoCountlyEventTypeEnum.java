package com.dorvalia.countly;

/**
 * 自动采集的事件类型
 */
public enum AutoCountlyEventTypeEnum {
    /** 页面进入/离开 */
    PAGE,
    /** 控件点击 */
    CLICK,
    /** 应用前后台切换 */
    APP
}
