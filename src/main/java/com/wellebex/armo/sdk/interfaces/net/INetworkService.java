package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络核心服务提供者， 统领网络通信相关基本功能
 */
public interface INetworkService extends NetworkManager, NetworkResponse {
}
