/*
 * Listener given the network type name on connect and on disconnect.
 */
package com.wellebex.gmubase.network;

public interface NetWorlStateCallBack {
    void onConnect(String typeName);

    void onDisConnect(String typeName);
}
