package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 网络事件工厂。
 */
public final class EventFactory
{
    private EventFactory()
    {
    }

    /**
     * 新建一个请求事件（带新的事件号）
     */
    public static INetworkEvent createEvent()
    {
        return new T2Event();
    }

    /**
     * 新建一个带业务包的请求事件
     */
    public static INetworkEvent createEvent(com.wellebex.armo.sdk.interfaces.business.IBizPacket packet)
    {
        T2Event event = new T2Event();
        event.setPacket(packet);
        return event;
    }

    /**
     * 从收到的字节解析事件（data[offset]起length字节）；格式不对时返回null
     */
    public static T2Event parseEvent(byte[] data, int offset, int length)
    {
        try
        {
            T2Event event = new T2Event();
            event.parse(data, offset, length);
            return event;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
