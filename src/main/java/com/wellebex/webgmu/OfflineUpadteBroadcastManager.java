/*
 * Subscribes an inner receiver to ACTION_OFFLINE_PACK_UPDATE on the in-process local broadcast
 * bus. Each broadcast becomes one intent per domain, which is handed to the page's receiver by
 * calling its onReceive directly rather than by broadcasting again. registerReceiver and
 * unregisterReceiver must be paired around the page's life, and the target gets nothing while
 * unregistered.
 */
package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.wellebex.servicegmu.OfflinePackConstants;

/**
 * 页面等待同步离线包时用：监听 OfflineUpdateManager 发出的离线包结果广播，把每个域名的结果转成
 * OfflineUpdate.DOWNLOAD_FINISH / DOWNLOAD_FAIL（附 DOWNLOAD_URL 为域名，并以域名为键带上结果）交给页面的接收器。
 */
class OfflineUpadteBroadcastManager {
    private final Context mContext;
    private final BroadcastReceiver mTarget;
    /**
     * Makes repeated register or unregister calls in a row do nothing.
     */
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // Every extra key is taken as a domain. A broadcast with keys "a" and "b" yields two
            // calls to the target, in the bundle's key order.
            for (String domain : extras.keySet()) {
                // A missing or non-int value reads as -1. Only a value equal to
                // PACK_DOWNLOAD_FINISH gives DOWNLOAD_FINISH; any other value gives DOWNLOAD_FAIL.
                int result = extras.getInt(domain, -1);
                Intent forward = new Intent(result == OfflinePackConstants.PACK_DOWNLOAD_FINISH
                        ? OfflineUpdate.DOWNLOAD_FINISH : OfflineUpdate.DOWNLOAD_FAIL);
                forward.putExtra(OfflineUpdate.DOWNLOAD_URL, domain);
                forward.putExtra(domain, result);
                mTarget.onReceive(context, forward);
            }
        }
    };

    OfflineUpadteBroadcastManager(Context context, BroadcastReceiver target) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mTarget = target;
    }

    void registerReceiver() {
        if (!mRegistered) {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver,
                    new IntentFilter(OfflinePackConstants.ACTION_OFFLINE_PACK_UPDATE));
            mRegistered = true;
        }
    }

    void unregisterReceiver() {
        if (mRegistered) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }
}
