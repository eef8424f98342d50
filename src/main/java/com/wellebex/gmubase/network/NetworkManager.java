/*
 * Process-wide singleton that answers connectivity questions from ConnectivityManager's active
 * network and relays changes to a single watcher. Creating it registers a NetworkWatcherReceiver
 * for CONNECTIVITY_ACTION, and that receiver calls back onConnect or onDisConnect. These map the
 * change to a NETWORK_* code for the NetworkStatWatcher. getInstance creates the singleton lazily
 * from HybridCore's context, so it can return null while no context is available.
 */
package com.wellebex.gmubase.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * 框架的网络状态：当前是否联网、是否 Wi-Fi；网络变化时通知 NetworkStatWatcher。
 */
public class NetworkManager implements NetWorlStateCallBack {
    public static final int NETWORK_DISCONNECT = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_MOBILE = 3;

    /**
     * Written only inside the synchronized CreateInstance; getInstance reads it without taking the
     * lock.
     */
    private static NetworkManager sInstance;
    private final Context mContext;
    private NetworkStatWatcher mWatcher;
    private NetworkWatcherReceiver mReceiver;

    private NetworkManager(Context context) {
        mContext = context;
        registerReceiver();
    }

    public static synchronized NetworkManager CreateInstance(Context context) {
        // Later calls with another context return the first instance unchanged; a null context
        // with no instance yet returns null.
        if (sInstance == null && context != null) {
            // Keeps the application context, so the singleton does not hold on to the Context it
            // was passed; that Context is used only if it has no application context.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sInstance = new NetworkManager(app);
        }
        return sInstance;
    }

    public static NetworkManager getInstance() {
        if (sInstance == null) {
            HybridCore core = HybridCore.getInstance();
            // When HybridCore or its context is null, CreateInstance creates nothing and this
            // returns null.
            CreateInstance(core == null ? null : core.getContext());
        }
        return sInstance;
    }

    private void registerReceiver() {
        if (mContext == null) {
            return;
        }
        try {
            mReceiver = new NetworkWatcherReceiver();
            mReceiver.setNetworlStateCallBack(this);
            // If registration fails, mReceiver stays null and no change notifications arrive. The
            // status queries still work, since they ask ConnectivityManager directly.
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            mReceiver = null;
        }
    }

    private NetworkInfo activeNetwork(Context context) {
        Context c = context != null ? context : mContext;
        if (c == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which every caller
        // here treats as disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork(null);
        return info != null && info.isConnected();
    }

    public boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 当前网络状态：NETWORK_DISCONNECT、NETWORK_WIFI 或 NETWORK_MOBILE */
    public int getNetworkState() {
        NetworkInfo info = activeNetwork(null);
        if (info == null || !info.isConnected()) {
            return NETWORK_DISCONNECT;
        }
        // Any connected type other than Wi-Fi counts as mobile, e.g. an Ethernet link returns
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public void setNetWorkStatWatcher(NetworkStatWatcher watcher) {
        // Only one watcher is held; setting another replaces it, and null stops notifications.
        mWatcher = watcher;
    }

    @Override
    public void onConnect(String typeName) {
        if (mWatcher != null) {
            // The broadcast's type name is compared with "WIFI" ignoring case; any other name,
            // such as "MOBILE", maps to NETWORK_MOBILE.
            mWatcher.notifyNetWorkChange("WIFI".equalsIgnoreCase(typeName) ? NETWORK_WIFI : NETWORK_MOBILE);
        }
    }

    @Override
    public void onDisConnect(String typeName) {
        if (mWatcher != null) {
            // typeName is ignored here; every disconnect reports NETWORK_DISCONNECT.
            mWatcher.notifyNetWorkChange(NETWORK_DISCONNECT);
        }
    }
}
