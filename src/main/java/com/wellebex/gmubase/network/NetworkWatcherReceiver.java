/*
 * Handles connectivity-change broadcasts by reading the attached NetworkInfo and logging its type
 * and connected state. On a connected Wi-Fi network with a saved offline URL, it asks the
 * GmuManager singleton's offline update manager to apply a full package. It then reports the
 * change to the callback, if one is set.
 */
package com.wellebex.gmubase.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

public class NetworkWatcherReceiver extends BroadcastReceiver {
    private NetWorlStateCallBack mCallback;

    private String TAG = "NetworkWatcher";

    /**
     * Replaces any earlier callback; passing null stops the connect and disconnect reports but not
     * the offline update.
     */
    public void setNetworlStateCallBack(NetWorlStateCallBack mCallback) {
        this.mCallback = mCallback;
    }

    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // Broadcasts without this extra are ignored entirely.
            Parcelable parcelable = intent.getParcelableExtra("networkInfo");
            if (parcelable != null) {
                NetworkInfo networkInfo = (NetworkInfo)parcelable;
                NetworkInfo.State state = networkInfo.getState();
                String typeName = networkInfo.getTypeName();
                boolean connected = false;
                // Only CONNECTED counts, so CONNECTING and every other state is reported as a
                // disconnect.
                if (state == NetworkInfo.State.CONNECTED)
                    connected = true; 
                LogUtils.d(this.TAG, "type:" + typeName + " isConnected:" + connected);
                // On Wi-Fi, apply a pending offline full package update
                if (!TextUtils.isEmpty(typeName) && "WIFI".equals(typeName.toUpperCase()) && connected) {
                    String offlineUrl = SharedPreferencesManager.getStringPreferenceSaveValue("offline_url");
                    // The update is skipped when no URL was saved or the manager is not yet
                    // available.
                    if (!TextUtils.isEmpty(offlineUrl) && GmuManager.getInstance().getOfflineUpdateManager() != null)
                        GmuManager.getInstance().getOfflineUpdateManager().applyFullPack(offlineUrl); 
                } 
                if (connected) {
                    if (this.mCallback != null)
                        this.mCallback.onConnect(typeName); 
                } else if (this.mCallback != null) {
                    this.mCallback.onDisConnect(typeName);
                    return;
                } 
            } 
        } 
    }
}
