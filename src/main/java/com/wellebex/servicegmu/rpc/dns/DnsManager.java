/*
 * Lazily created singleton. On a background thread it resolves the host of RpcManager.LightBaseUrl
 * into a list of IpModel entries, and it hands out snapshots of that list. preLoadDomains starts
 * the lookup, and onNetworkStatusChanged clears mCurrentHost and runs the lookup again when a
 * connection comes up. Reading and replacing the list both synchronize on mIps, so a reader sees
 * either the whole old list or the whole new one, never a half-filled one.
 */
package com.wellebex.servicegmu.rpc.dns;

import android.net.NetworkInfo;
import android.text.TextUtils;

import com.wellebex.servicegmu.RpcManager;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 梁接口网关的域名解析：预先把网关域名解析成地址列表，请求失败时由 RetryAndChangeIpIntercepter 换地址重试。
 * 网络变化时重新解析。
 */
public class DnsManager {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile DnsManager sInstance;

    private final List<IpModel> mIps = new ArrayList<IpModel>();
    private volatile String mCurrentHost;

    public static DnsManager getInstance() {
        if (sInstance == null) {
            synchronized (DnsManager.class) {
                if (sInstance == null) {
                    sInstance = new DnsManager();
                }
            }
        }
        return sInstance;
    }

    /** 在后台线程里解析网关域名 */
    public void preLoadDomains() {
        final String baseUrl = RpcManager.LightBaseUrl;
        // An empty or null base url starts no thread and leaves the current list as it is.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                resolve(baseUrl);
            }
        }, "RpcDnsPreload").start();
    }

    void resolve(String baseUrl) {
        try {
            URL url = new URL(baseUrl);
            int port = url.getPort();
            // A blocking DNS lookup, which is why it runs off the caller's thread; an unknown host
            // throws into the empty catch.
            InetAddress[] addresses = InetAddress.getAllByName(url.getHost());
            List<IpModel> list = new ArrayList<IpModel>();
            for (InetAddress address : addresses) {
                list.add(new IpModel(address.getHostAddress(), port));
            }
            synchronized (mIps) {
                mIps.clear();
                mIps.addAll(list);
            }
        } catch (Exception e) {
            // 解析失败时保留原来的地址列表
        }
    }

    /** 地址列表中的第一个（最先解析到的）地址；没有时为 null */
    public IpModel getFastIp() {
        synchronized (mIps) {
            return mIps.isEmpty() ? null : mIps.get(0);
        }
    }

    public List<IpModel> getIps() {
        synchronized (mIps) {
            // Returns a copy, so callers can iterate it without the lock while resolve swaps the
            // entries.
            return new ArrayList<IpModel>(mIps);
        }
    }

    public String getCurrentHost() {
        return mCurrentHost;
    }

    public void setCurrentHost(String host) {
        mCurrentHost = host;
    }

    public void onNetworkStatusChanged(NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isConnected()) {
            // Cleared before the new lookup starts, so getCurrentHost returns null until
            // setCurrentHost is called again.
            mCurrentHost = null;
            preLoadDomains();
        }
    }
}
