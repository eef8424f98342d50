/*
 * Receives connection lifecycle callbacks (connecting, connected, disconnected, reconnecting and
 * failed), each with an int result.
 */
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 连接状态监听
 */

public interface NetConnStatusListener {

    void onConnecting(int result);

    void onConnected(int result);

    void onDisconnected(int result);

    void onReconnecting(int result);

    void onConnectFailed(int result);
}
