package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.common.config.NetworkAddr;

/**
 * 网络状况测量的监听器,用于得到连通测量的状况
 */
public interface NetworkMeasureListener {
    /**
     * 连通状况的回调
     * 
     * @param server 待测的地址
     * @param cost 代价的时间.ms
     * @param status 状态,成功返回true,否则返回为false
     **/
    public void onMeasured(NetworkAddr server, long cost, boolean status);
}
