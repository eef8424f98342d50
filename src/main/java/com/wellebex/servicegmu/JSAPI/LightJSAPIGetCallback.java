/*
 * Receives the result of a GET sent by LightJSAPI and passes it to that instance's plugin
 * callback. A non-empty body must parse as a JSON object to be reported as success; an empty or
 * null body is reported as success with an empty object, and a body that fails to parse becomes a
 * 10004 error. Errors whose message starts with "err_json:" are unpacked into their fields, and
 * other errors become 10004.
 */
package com.wellebex.servicegmu.JSAPI;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.servicegmu.rpc.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LightJSAPIGetCallback extends StringCallback {
    final LightJSAPI lightJSAPI;

    LightJSAPIGetCallback(LightJSAPI lightJSAPI2) {
        lightJSAPI = lightJSAPI2;
    }

    /**
     * Any exception thrown while reporting is caught by the outer block and sent as one more 10004
     * report.
     */
    public void onError(Call call, Exception e, int id) {
        try {
            // A null exception is reported with "unknown" as its message, so no branch
            // dereferences it.
            if (e == null || e.getMessage() == null || !e.getMessage().startsWith("err_json:")) {
                if (lightJSAPI.mPluginCallback != null) {
                    lightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + (e != null ? e.getMessage() : "unknown") + "]");
                    return;
                }
                return;
            }
            // Removes the prefix so the remainder parses as the error object.
            String errjsonStr = e.getMessage().substring("err_json:".length(), e.getMessage().length());
            if (lightJSAPI.mPluginCallback != null) {
                JSONObject errjson = null;
                try {
                    errjson = new JSONObject(errjsonStr);
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
                if (errjson != null) {
                    // Passes on the four fields made in RpcManagerRetryCallback; any missing field
                    // becomes an empty string through optString.
                    lightJSAPI.mPluginCallback.sendFailInfoJavascript(errjson.optString("error_info"), errjson.optString("error_code"), errjson.optString("error_no"), errjson.optString("error_extinfo"));
                } else {
                    // Used when the remainder is not valid JSON; the quoted text still carries the
                    // prefix.
                    lightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                }
            }
        } catch (Exception exc2) {
            if (lightJSAPI.mPluginCallback != null) {
                lightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + exc2.getMessage() + "]");
            }
            exc2.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        // TextUtils.isEmpty treats null and "" alike, so both take the empty-object success path.
        if (!TextUtils.isEmpty(response)) {
            try {
                // A JSON array or plain-text body throws here and is reported as an error, not a
                // success.
                JSONObject object = new JSONObject(response);
                if (lightJSAPI.mPluginCallback != null) {
                    lightJSAPI.mPluginCallback.sendSuccessInfoJavascript(object);
                }
            } catch (JSONException e) {
                Log.e("LightJSAPI", "rpc.call response JSONException:" + e.getMessage());
                if (lightJSAPI.mPluginCallback != null) {
                    lightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e.getMessage() + "]");
                }
            }
        } else if (lightJSAPI.mPluginCallback != null) {
            lightJSAPI.mPluginCallback.sendSuccessInfoJavascript(new JSONObject());
        }
    }
}
