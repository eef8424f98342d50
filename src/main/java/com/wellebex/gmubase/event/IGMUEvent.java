package com.wellebex.gmubase.event;

import org.json.JSONObject;

/**
 * 页面对外接收事件的接口：GmuManager.getGMUEventInterface 找到已打开、实现它的页面后，把事件交给 onGMUEvent。
 */
public interface IGMUEvent {
    /**
     * @param eventName 事件名
     * @param params    事件参数
     * @return 处理结果，未处理时为 null
     */
    Object onGMUEvent(String eventName, JSONObject params);
}
