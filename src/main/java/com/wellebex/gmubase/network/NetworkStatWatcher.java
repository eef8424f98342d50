/*
 * Listener for connectivity changes: each change arrives as one int event code.
 */
package com.wellebex.gmubase.network;

/**
 * 网络状态变化的监听。event 为 NetworkManager.NETWORK_DISCONNECT、NETWORK_WIFI 或 NETWORK_MOBILE。
 */
public interface NetworkStatWatcher {
    void notifyNetWorkChange(int event);
}
