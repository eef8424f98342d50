/*
 * Listens for connectivity-change broadcasts and, whenever an active network is reported,
 * reinitialises NetworkManager and then passes the network info to DnsManager, in that order.
 * register must be called with a context before any broadcast arrives; each call registers a new
 * receiver instance.
 */
package com.wellebex.servicegmu.rpc.net.networktype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.wellebex.servicegmu.rpc.dns.DnsManager;

/**
 * 网络变化的广播接收器
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    public  String TAG = "RpcSDK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored, although register subscribes only to this one.
        if (!TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        NetworkInfo networkInfo = getActiveNetwork(context);
        // With no active network, for example after connectivity is lost, neither manager is
        // notified.
        if (networkInfo != null) {
            if (NetworkManager.getInstance() != null) {
                NetworkManager.getInstance().Init();

                if (DnsManager.getInstance() != null) {
                    DnsManager.getInstance().onNetworkStatusChanged(networkInfo);
                }
            }
        }

    }

    /**
     * 获取网络状态信息
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        // Returns null for a null context, a missing connectivity service, or no active network.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo activeInfo = manager.getActiveNetworkInfo();
        return activeInfo;
    }
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkStateReceiver(), intentFilter);
    }

}
