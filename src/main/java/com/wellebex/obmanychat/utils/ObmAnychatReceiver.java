/*
 * Listens for broadcasts and acts only when the action is "obmanychatBroadcast" and the "type"
 * extra is "netWorkSpeed". In that case it copies the "speeds" extra into AnyChatJSAPI's static
 * speedResultStr, and it ignores every other broadcast.
 */
package com.wellebex.obmanychat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellebex.obmanychat.JSAPI.AnyChatJSAPI;

/**
 * 用以获取网络测速的结果
 */
public class ObmAnychatReceiver extends BroadcastReceiver {

    private static final String ACTION_NAME = "obmanychatBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("tag", "obmanychatBroadcast-----in");
        String type = intent.getStringExtra("type");
        if (ACTION_NAME.equals(intent.getAction())&&"netWorkSpeed".equals(type)) {
            String speeds = intent.getStringExtra("speeds");
            AnyChatJSAPI.getInstance();
            // A broadcast without a "speeds" extra stores null here.
            AnyChatJSAPI.speedResultStr = speeds;
        }
    }
}
