package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络服务状态监听接口
 * 通过addStatusListener添加该监听接口
 */
public interface NetworkStatusListener {

    /**
     * 当前网络状态改变时回调
     * @param status
     */
    void onError(int status);
    
    /**
     * manager已经初始化成功
     * @param manager
     */
    void onClosed(NetworkManager manager);
    
    /**
     * Reports whether the manager setup succeeded, in addition to onManagerReady.
     */
    void onConnectResult(NetworkManager manager, boolean isSuccess);
    
}
