/*
 * Sits between a channel and one upper-layer Callback: the channel reports whole packets, errors
 * and connection state here, and each is passed to whatever callback is set at that moment. The
 * byte counters are guarded by the object's lock. The callback and the connection flag are
 * volatile, so threads other than the channel's see their latest values.
 */
package com.wellebex.armo.sdk.common.net;

/**
 * 通讯通道与上层之间的服务对象：通道（NetChannel、HttpChannel等）把收到的完整报文、
 * 错误和连接状态交给它，它再转给注册的回调；同时统计收发字节数。
 */
public class NetworkService
{
    /**
     * 上层回调
     */
    public interface Callback
    {
        /**
         * 收到一个完整报文，报文体从data[offset]开始
         */
        void onReceive(byte[] data, int offset);

        /**
         * 某个请求（requestId为0时表示与请求无关）出错
         */
        void onError(int requestId, int errorNo, String errorInfo);

        /**
         * 连接状态变化
         */
        void onConnectionChanged(boolean connected);
    }

    /**
     * Each forwarding method copies this into a local before testing it, so a concurrent
     * setCallback(null) cannot clear it between the null check and the call.
     */
    private volatile Callback callback;
    private volatile boolean connected = false;
    private long sentBytes = 0;
    private long receivedBytes = 0;

    public NetworkService()
    {
    }

    public NetworkService(Callback callback)
    {
        this.callback = callback;
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public void setConnected(boolean connected)
    {
        // Comparing before writing means onConnectionChanged fires only on a real transition, so
        // calling setConnected(false) twice reports once.
        boolean changed = this.connected != connected;
        this.connected = connected;
        Callback cb = callback;
        if (changed && cb != null)
        {
            cb.onConnectionChanged(connected);
        }
    }

    /**
     * Synchronized because += on a long is not atomic, and channels may count from their own
     * threads while another thread reads the totals.
     */
    public synchronized void addSentBytes(int count)
    {
        sentBytes += count;
    }

    public synchronized void addReceivedBytes(int count)
    {
        receivedBytes += count;
    }

    public synchronized long getSentBytes()
    {
        return sentBytes;
    }

    public synchronized long getReceivedBytes()
    {
        return receivedBytes;
    }

    public void onReceive(byte[] data, int offset)
    {
        Callback cb = callback;
        if (cb != null)
        {
            cb.onReceive(data, offset);
        }
    }

    public void onError(int requestId, int errorNo, String errorInfo)
    {
        Callback cb = callback;
        if (cb != null)
        {
            cb.onError(requestId, errorNo, errorInfo);
        }
    }
}
