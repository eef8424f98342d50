/*
 * Checks Android connectivity through DtkConfig's context, converts integer IPs to text, and
 * measures how long a TCP connect to a site takes. measureAll starts one daemon thread per
 * address, so all sites are measured at the same time and each result reaches the listener from
 * its own thread.
 */
package com.wellebex.armo.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * 网络工具：是否联网、IP地址转换、站点测速（测TCP连接耗时）。
 */
public final class NetworkUtils
{
    /** 测速时单个站点的连接超时（毫秒） */
    public static final int MEASURE_TIMEOUT = 5000;

    private NetworkUtils()
    {
    }

    /**
     * 当前是否有可用网络；没有Context时按有网络处理
     */
    public static boolean isNetworkConnected()
    {
        Context context = DtkConfig.getInstance().getContext();
        if (context == null)
        {
            // Having no context, or no ConnectivityManager, counts as connected, so callers go on
            // to try the network.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
        {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 把WifiInfo给出的整数（小端）IP转成点分格式
     */
    public static String intToIp(int ip)
    {
        // The lowest byte becomes the first octet, so 0x0100A8C0 gives 192.168.0.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /**
     * 测一个站点：建立TCP连接的耗时（毫秒）；连接失败时status为false
     */
    public static void measure(NetworkAddr addr, NetworkMeasureListener listener)
    {
        long start = System.currentTimeMillis();
        boolean ok = false;
        Socket socket = new Socket();
        try
        {
            // Masking keeps the port within 0 to 65535, the range InetSocketAddress requires; -1
            // becomes 65535.
            socket.connect(new InetSocketAddress(addr.getHost(), addr.getPort() & 0xFFFF), MEASURE_TIMEOUT);
            ok = true;
        }
        catch (Exception e)
        {
            ok = false;
        }
        finally
        {
            try
            {
                socket.close();
            }
            catch (Exception e)
            {
                // ignore
            }
        }
        // The measured cost includes host lookup and socket close. On failure the listener gets -1
        // instead, whether the connection was refused or timed out after 5000 ms.
        long cost = System.currentTimeMillis() - start;
        if (listener != null)
        {
            listener.onMeasured(addr, ok ? cost : -1, ok);
        }
    }

    /**
     * 在后台逐个并行测速，每个站点测完回调一次
     */
    public static void measureAll(List<NetworkAddr> addrs, final NetworkMeasureListener listener)
    {
        if (addrs == null)
        {
            return;
        }
        for (final NetworkAddr addr : addrs)
        {
            if (addr == null)
            {
                continue;
            }
            // Each address gets its own thread, so the listener may be called concurrently, and
            // results arrive in order of speed rather than list order.
            Thread t = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    measure(addr, listener);
                }
            }, "site-measure");
            t.setDaemon(true);
            t.start();
        }
    }
}
