/*
 * Listens for connectivity broadcasts, reads the Wi-Fi and mobile network states and reports a
 * single network-type code to the owning NetworkConnection through onStateChanged.
 */
package com.wellebex.armo.sdk.interfaces.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkConnection connection;

    NetworkChangeReceiver(NetworkConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Defaults to DISCONNECTED so a device with no Wi-Fi NetworkInfo is treated as having no
        // Wi-Fi; the mobile state below works the same way.
        State wifi = State.DISCONNECTED;
        NetworkInfo netWi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netWi != null) {
            wifi = netWi.getState();
        }
        State mobile = State.DISCONNECTED;
        NetworkInfo netMT = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netMT != null) {
            mobile = netMT.getState();
        }
        // 2: 仅移动网络可用，0: 无网络，1: WIFI可用
        if (wifi != null && mobile != null && State.CONNECTED != wifi && State.CONNECTED == mobile) {
            connection.onStateChanged(2);
        } else if (wifi != null && mobile != null && State.CONNECTED != wifi && State.CONNECTED != mobile) {
            connection.onStateChanged(0);
        } else if (wifi != null && State.CONNECTED == wifi) {
            connection.onStateChanged(1);
        }
    }
}
