/*
 * Builds a certificate signing request and a device tag for the current activity on a background
 * thread, then hands both to JavaScript through the shared plugin callback as one JSON object with
 * keys "csr" and "device_tag".
 */
package com.wellebex.obmbase.JSAPI;

import android.os.Looper;
import android.util.Log;

import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.util.CAUtils;
import com.wellebex.obmbase.util.LogFileUtils;
import com.wellebex.obmbase.util.Util;

import org.json.JSONObject;

class GetCsrThread extends Thread {
    final LightJSAPI lightJSAPI;

    GetCsrThread(LightJSAPI lightjsapi) {
        lightJSAPI = lightjsapi;
    }

    @Override
    public void run() {
        // Gives this worker thread its own Looper, because code called below may need one on the
        // current thread.
        Looper.prepare();
        try {
            String csr = CAUtils.createCSR(ObmActivity.getInstance());
            String device_tag = Util.getUniqueId(ObmActivity.getInstance());
            JSONObject json = new JSONObject();
            json.put("csr", csr);
            json.put("device_tag", device_tag);
            Log.i("tag","device_tag:"+device_tag);

            // Success is reported through the static callback on LightJSAPI, not through the field
            // held by this thread.
            LightJSAPI.mPluginCallback.sendSuccessInfoJavascript(json);
        } catch (Exception e) {
            Log.d("tag:", "getCSR---Exception:" + e.getLocalizedMessage());
            LogFileUtils.writeLog("getCSR---Exception:" + e.getLocalizedMessage());
        }
    }
}
