/*
 * Declares the network service's public operations. These cover connecting (optionally with a
 * timeout and server index), stopping and closing, and sending events synchronously,
 * asynchronously, to a listener or to an Android Handler, as well as managing result listeners. It
 * also configures server and load-balance address lists, environment, client id, heartbeat
 * interval and debug mode, and reports connection state, pending count and the current trade
 * server.
 */
package com.wellebex.armo.sdk.interfaces.net;

import android.os.Handler;

import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.List;

/**
 * 网络核心服务提供者，统领网络通信相关基本功能
 * 
 *
 */
public interface NetworkManager {

    /**
     * Connection state codes; STATE_UNKNOWN is -1 so it sits outside the 0 to 3 range of the known
     * states.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_UNKNOWN = -1;

    /**
     * Mode codes, 0 for synchronous and 1 for asynchronous.
     */
    public static final int MODE_SYNC = 0;
    public static final int MODE_ASYNC = 1;

    // 是否开启debug输出，默认关闭
    public static boolean DEBUG_ENABLED = false;

    void sendEventAsync(INetworkEvent networkEvent);

    /**
     * 启动连接
     * 
     * @throws NetworkException
     *             exception
     */
    void connect() throws NetworkException;

    /**
     * 停止连接
     */
    void stop();

    /**
     * 发送数据
     * 
     * @param event
     *            event
     */
    void sendEvent(INetworkEvent event);

    /**
     * 发送数据，callback到指定的listener
     * 
     * @param event
     *            event
     * @param listener
     *            listener
     */
    void sendEventWithListener(INetworkEvent event, NetworkListener listener);

    /**
     * 发送数据，到指定的handler处理结果
     * 
     * @param event
     *            event
     * @param resultTrigger
     *            resultTrigger
     */
    void send(INetworkEvent event, Handler resultTrigger);

    /**
     * 刷新
     */
    void flush();

    /**
     * 断开服务器连接
     */
    void close();

    /**
     * 重置参数
     */
    void cancelAll();

    /**
     * 注册Listener
     * 
     * @param listener
     *            listener
     */
    void registerEventListener(NetworkListener listener);

    /**
     * Declares NetworkException, like connect, switchServer and switchNetwork, so changing the
     * network can fail with a checked exception.
     */
    void setNetworkType(final int level) throws NetworkException;

    /**
     * 取消注册Listener
     * 
     * @param listener
     */
    void unregisterEventListener(NetworkListener listener); /**
     * 注册Listener
     * 
     * @param listener
     *            listener
     */
    void addNetworkListener(NetworkListener listener);

    /**
     * 取消注册Listener
     * 
     * @param listener
     */
    void unregisterListener(NetworkListener listener);

    /**
     * Several overlapping registration methods exist (registerEventListener, addNetworkListener,
     * addListener, addDefaultListener, setDefaultListener) with matching removals; how they differ
     * is left to the implementation.
     */
    void addListener(NetworkListener listener);

    void addDefaultListener(NetworkListener listener);

    void setDefaultListener(NetworkListener listener);

    void removeListener(NetworkListener listener);

    /**
     * 根据请求生成回调处理结果
     * 
     * @param listener
     *            listener
     * @param event
     *            event
     */
    void requestWithListener(NetworkListener listener, INetworkEvent event);

    /**
     * Variant of connect that also takes a timeout and a server index and can throw
     * NetworkException.
     */
    void connectWithTimeout(int timeout, int serverIndex) throws NetworkException;

    /**
     * Two listener types are set separately: NetworkStatusListener gets errors, close and connect
     * results, while NetConnStatusListener gets the finer connection lifecycle steps.
     */
    void setNetworkStatusListener(NetworkStatusListener listener);

    void setConnStatusListener(NetConnStatusListener connListener);

    void setDebugMode(boolean flag);

    void switchServer(int flag) throws NetworkException;

    void switchNetwork(int netType) throws NetworkException;

	/**
	 * Server addresses and load-balance addresses are set through separate lists.
	 */
	void setNetworkAddrs(List<NetworkAddr> addrs);

	void setBalanceAddrs(List<NetworkAddr> addrs);

	void setClientId(String clientId);

	void setEnvironment(Environment environment);

	Environment getEnvironment();

	void setLoadBalanceEnabled(boolean flag);
   /**
    * 当前登录的host地址
    * @return
    */
   public String getTradeServer();

   void setServerAddr(NetworkAddr networkAddr);

   /**
    * 当前的发包量
    * @return
    */
   public int getPendingCount();

   boolean isConnected();
   void setHeartbeatInterval(int interval);

   /**
	 * 得到当前关联的设备的设备唯一标识
	 * @return 设备的key
	 */
	public String getUserKey();

	List<NetworkAddr> getServerAddrs();
}
