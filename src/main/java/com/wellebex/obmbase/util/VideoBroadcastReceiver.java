/*
 * Forwards the outcome of a video witness screen to the page. The resultType, code, info and
 * status extras are logged. A result of type "1" then goes to LightJSAPI.callJSFunc, and anything
 * else goes to callError.
 */
package com.wellebex.obmbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.obmbase.JSAPI.LightJSAPI;

/**
 * Receives the results of the video witness screens (action "videoBroadcastReceiver", sent by
 * AnyChatJSAPI and QualeRexJSAPI) and hands them to the page: resultType "1" a result, "0" an error.
 */
public class VideoBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "videoBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String resultType = intent.getStringExtra("resultType");
        String code = intent.getStringExtra("code");
        String info = intent.getStringExtra("info");
        String status = intent.getStringExtra("status");
        LogFileUtils.d("tag", "【videoBroadcastReceiver】" + resultType + "," + code + "," + info + "," + status);
        if ("1".equals(resultType)) {
            LightJSAPI.getInstance().callJSFunc(code, info, status);
        } else {
            // A null resultType also lands here, and an empty or missing code is replaced by
            // 20204.
            LightJSAPI.getInstance().callError(code == null || code.length() == 0 ? "20204" : code, info);
        }
    }
}
