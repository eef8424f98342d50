/*
 * Abstract base for a message connection: it holds the connect timeout, a heartbeat value, an
 * optional callback listener and the message factory used to build received messages. Subclasses
 * supply the address, send and the connect, disconnect and reconnect lifecycle.
 */
package com.wellebex.message.net;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsSdkMessage;

import java.net.InetSocketAddress;

public abstract class NetworkConnection {
    protected int timeout = 5000;//设置connect的超时时间
    /**
     * Default 15. TcpConnection uses this value as the exact byte length of each frame header it
     * reads, so it must match the protocol header size.
     */
    protected int heartbeat = 15;
    /**
     * May stay null. The TCP subclass checks for null before each callback, and without a listener
     * received messages are only logged.
     */
    protected IConnectResponse listener;
    protected HSMessageFoctory messageFactory;

    public NetworkConnection(HSMessageFoctory messageFactory){
        this.messageFactory  = messageFactory;
    }

    public void setHeartbeat(int heartbeat){
        this.heartbeat = heartbeat;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setListener(IConnectResponse listener){
        this.listener = listener;
    }

    /**
     * Callbacks raised by a connection. TcpConnection calls onConnected from the connecting thread
     * and onReceive and onDisconnected from its receive thread.
     */
    public interface IConnectResponse {
        void onConnected();
        void onDisconnected();
        void onReceive(HsSdkMessage message);
        void onMessage(HsSdkMessage message);
    }

    public abstract void setAddress(InetSocketAddress address);
    public abstract InetSocketAddress getAddress();
    public abstract void send(final byte[] data);
    public abstract boolean connect();
    public abstract boolean disconnect();
    public abstract boolean reconnect();
    public abstract boolean isConnected();
}
