/*
 * Builds unconfigured T2NetworkManager instances, one for the trade channel and one preset to the
 * MACS type, and callers still set addresses before connecting.
 */
package com.wellebex.armo.sdk.common.net;

import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

/**
 * 网络管理器工厂：交易通道和MACS（行情资讯）通道各建一个管理器，连接前再设置网络类型和地址。
 */
public final class NetworkFactory
{
    private NetworkFactory()
    {
    }

    /**
     * 交易通道（缺省TCP长连接）
     */
    public static NetworkManager createNetworkManager()
    {
        return new T2NetworkManager();
    }

    /**
     * MACS通道（缺省TCP长连接）
     */
    public static NetworkManager createMacsNetworkManager()
    {
        T2NetworkManager manager = new T2NetworkManager();
        try
        {
            // setNetworkType only throws for types outside 1 to 5, and TYPE_MACS is 3, so the
            // catch below is never reached for this call.
            manager.setNetworkType(T2NetworkManager.TYPE_MACS);
        }
        catch (Exception e)
        {
            // TYPE_MACS总是受支持
        }
        return manager;
    }
}
