package com.dorvalia.countly;

import java.util.List;

/**
 * 统计客户端对外的自动采集接口。
 */
public interface HSCountlyInf {
    /**
     * 打开给定类型的自动采集（页面进出、点击等）
     */
    void sendEvents(List<AutoCountlyEventTypeEnum> types);

    /**
     * 按当前设置重新挂接自动采集
     */
    void flush();
}
