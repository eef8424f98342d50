package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 网络结果的监听
 * 
 *
 */
public abstract class NetworkListener {
    /**
     * 定义
     * 
     * @param event event
     **/
    public abstract void onReceive(INetworkEvent event);
}
