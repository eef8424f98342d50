/*
 * Process-wide holder of the latest connectivity snapshot. CreateInstance must run once with a
 * Context; until then getInstance returns null. The constructor takes the first snapshot, and each
 * Init() call refreshes mConnected and mNetworkType from ConnectivityManager's active network.
 */
package com.wellebex.servicegmu.rpc.net.networktype;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 梁接口框架记下的当前网络类型；网络变化时由 NetworkStateReceiver 调 Init() 刷新。 */
public class NetworkManager {
    public static final int NETWORK_NONE = -1;

    private static NetworkManager sInstance;
    private final Context mContext;
    private int mNetworkType = NETWORK_NONE;
    private boolean mConnected;

    private NetworkManager(Context context) {
        // Keeps the application context when one exists, so the long-lived singleton doesn't hold
        // on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Init();
    }

    public static synchronized NetworkManager CreateInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkManager(context);
        }
        return sInstance;
    }

    public static NetworkManager getInstance() {
        return sInstance;
    }

    public void Init() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        mConnected = info != null && info.isConnected();
        // The type is a ConnectivityManager TYPE_* value such as TYPE_WIFI, or NETWORK_NONE when
        // there is no active network; a network can have a type and still not be connected.
        mNetworkType = info == null ? NETWORK_NONE : info.getType();
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
