/*
 * Base class for a transport connection that sends events and packets and follows device
 * connectivity changes. connect first tears down any current connection through stopWatching,
 * marks the connection running, then startWatching builds the pool and registers the receiver,
 * which calls onStateChanged back. Subclasses supply pooling, sending, stopping, reconnecting and
 * the security check.
 */
package com.wellebex.armo.sdk.interfaces.net;

import android.content.BroadcastReceiver;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.LinkedList;

/**
 * 网络连接抽象类：发送数据，并监听网络状态变化
 */
public abstract class NetworkConnection {
    public static String TAG = "NetworkConnection";
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    protected LinkedList<Object> pendingQueue = new LinkedList<Object>();
    protected NetworkService service = null;
    protected NetworkAddr networkAddr = null;
    protected NetworkAddr alternateAddr = null;
    protected boolean running = false;
    protected boolean reconnecting = false;
    /**
     * Created once in the constructor and reused, so every register and unregister call works on
     * the same receiver object.
     */
    private BroadcastReceiver networkReceiver;

    protected NetworkConnection(NetworkService service) {
        super();
        networkReceiver = new NetworkChangeReceiver(this);
        this.service = service;
    }

    public void setReconnecting(boolean var) {
        this.reconnecting = var;
    }

    /**
     * 发起连接
     */
    public void connect(NetworkAddr addr) throws NetworkException {
        // Stopping first means a repeated connect unregisters the receiver and stops the previous
        // connection before registering again.
        this.stopWatching();
        this.running = true;
        this.startWatching();
    }

    public abstract void createPool();

    public void setBackupAddr(NetworkAddr addr) {
        this.alternateAddr = addr;
    }

    public void setAddr(NetworkAddr addr) {
        this.networkAddr = addr;
    }

    public abstract void sendPacket(int len, byte[] buf);

    /**
     * 发送数据方法，子类必须重写
     */
    public abstract void sendEvent(Object obj);

    /**
     * 主动断开当前连接
     */
    public abstract boolean stop();

    /**
     * 注销网络状态监听并断开连接
     */
    public final boolean stopWatching() {
        // The receiver is unregistered before stop runs, and the returned value is whatever stop
        // reports.
        DtkConfig.getInstance().unregisterNetworkReceiver(networkReceiver);
        return this.stop();
    }

    public final void startWatching() {
        // The pool is created before the receiver is registered, so it already exists when state
        // callbacks start arriving.
        this.createPool();
        DtkConfig.getInstance().registerNetworkReceiver(networkReceiver);
    }

    public void setServerAddr(NetworkAddr serverAddr) {
        this.networkAddr = serverAddr;
    }

    public void sendEvent(INetworkEvent event) {
        // The cast selects the abstract sendEvent(Object) overload; without it this call would
        // resolve to this same method and recurse.
        this.sendEvent((Object) event);
    }

    /**
     * 网络状态变化时回调，默认不处理
     */
    protected void onStateChanged(int newState) {

    }

    public boolean canReconnect() {
        return true;
    }

    public abstract void reconnect();

    public abstract void closePool();

    public abstract void onConnectionLost();

    /**
     * 是否为加密通道
     */
    public abstract boolean isSecure();
}
