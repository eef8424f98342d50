/*
 * Holds process-wide connection settings in one eagerly created instance that every caller shares
 * through getInstance. It covers timeouts, retry and reconnect behaviour, named addresses, a list
 * of NetworkAddr entries, protocol type and debug and monitor flags. It also registers and
 * unregisters an Android broadcast receiver for connectivity changes. That registration needs
 * setContext to run first, because both register and unregister silently do nothing while the
 * context is null.
 */
package com.wellebex.armo.sdk.common.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class DtkConfig {
    public static final short PROTOCOL_TYPE_ONE = 0x20;
    public static final short PROTOCOL_TYPE_TWO = 0x40;
    /**
     * Created during class initialisation, so getInstance never returns null and never builds a
     * second instance.
     */
    private static DtkConfig instance = new DtkConfig();

    private Context context; // 用来注册网络监听
    /**
     * Default of 15000 applies until setTimeout is called; no range check is made on later values.
     */
    private int timeout = 15000; // 超时时间
    private NetworkNotifyListener networkListener; // 网络状态监听
    /**
     * Starts empty and only grows through addNetworkAddr, which neither rejects duplicates nor
     * rejects nulls.
     */
    private List<NetworkAddr> networkAddrs = new ArrayList<NetworkAddr>(); // 存储网络地址
    private int maxRetries = 5;// 最大重连次数
    /**
     * 10 * 1000 evaluates to 10000; it is a long so setReconnectInterval can take values beyond
     * int range.
     */
    private long reconnectInterval = 10 * 1000;// 重连的时间间隔
    private String primaryAddress;
    private String secondaryAddress;
    private String tertiaryAddress;
    private String fallbackAddress;// 降级地址
    private boolean autoReconnect = false;// 是否在连接断开后自动重连
    private int maxThreads = 10;
    /**
     * Left at 0 unless set, which matches neither PROTOCOL_TYPE_ONE (0x20) nor PROTOCOL_TYPE_TWO
     * (0x40); the setter accepts any short.
     */
    private short protocolType; //协议类型
    private boolean monitorEnabled = true; //是否启用网络监测
    private boolean debugEnabled = false; //是否启用调试输出

    public interface NetworkNotifyListener {
        public void onNetworkChanged();
    }

    public static DtkConfig getInstance() {
        return instance;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public NetworkNotifyListener getNetworkListener() {
        return networkListener;
    }

    public void setNetworkListener(
            NetworkNotifyListener networkNotifyListener) {
        this.networkListener = networkNotifyListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes to it alter the shared
     * configuration.
     */
    public List<NetworkAddr> getNetworkAddrs() {
        return networkAddrs;
    }

    public void addNetworkAddr(NetworkAddr networkAddr) {
        networkAddrs.add(networkAddr);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setReconnectInterval(long reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    public long getReconnectInterval() {
        return this.reconnectInterval;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public String getPrimaryAddress() {
        return primaryAddress;
    }

    public String getSecondaryAddress() {
        return secondaryAddress;
    }

    public String getTertiaryAddress() {
        return tertiaryAddress;
    }

    public String getFallbackAddress() {
        return fallbackAddress;
    }

    public void setFallbackAddress(String fallbackAddress) {
        this.fallbackAddress = fallbackAddress;
    }

    public void setPrimaryAddress(String primaryAddress) {
        this.primaryAddress = primaryAddress;
    }

    public void setSecondaryAddress(String secondaryAddress) {
        this.secondaryAddress = secondaryAddress;
    }

    public void setTertiaryAddress(String tertiaryAddress) {
        this.tertiaryAddress = tertiaryAddress;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public void setMonitorEnabled(boolean monitorEnabled) {
        this.monitorEnabled = monitorEnabled;
    }

    /**
     * Listens only for ConnectivityManager.CONNECTIVITY_ACTION; the receiver stays registered
     * until unregisterNetworkReceiver is called with the same object.
     */
    public void registerNetworkReceiver(BroadcastReceiver networkReceiver) {
        if (context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver(BroadcastReceiver networkReceiver) {
        if (context == null) {
            return;
        }
        // Unregistering a receiver that was never registered makes Android throw, and that
        // exception is swallowed so repeated or unmatched calls are harmless.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            // 接收器未注册时忽略
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public short getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(short protocolType) {
        this.protocolType = protocolType;
    }
}
