/*
 * Checks a JSON request description sent from JavaScript, forwards it to RpcManager as a POST or
 * GET, and reports every outcome back through the IPluginCallback given to setPluginCallback. call
 * validates in a fixed order (path and method present, then path shape, then method value),
 * gathers headers and a content type, and hands off with a callback object that keeps a reference
 * to this instance, so async results read mPluginCallback when they arrive. Exceptions thrown
 * during the hand-off are decoded the same way the callbacks decode errors. While no plugin
 * callback is set, every result is dropped without notice.
 */
package com.wellebex.servicegmu.JSAPI;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.servicegmu.RpcManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPI {
    /**
     * Package-private so LightJSAPIGetCallback and LightJSAPIPostCallback can read it directly;
     * they read it when a result arrives, not when the request is made.
     */
    IPluginCallback mPluginCallback = null;

    public void setPluginCallback(IPluginCallback callback) {
        this.mPluginCallback = callback;
    }

    public void call(JSONObject params) {
        // Presence of both keys is checked before any format check, so a missing key always yields
        // 10001 rather than 10002.
        if (params == null || !params.has("path")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[path]");
                return;
            }
            return;
        }
        if (!params.has("method")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[method]");
                return;
            }
            return;
        }
        // The value is trimmed before the checks, so " user/info " is treated as "user/info".
        String path = params.optString("path", "").trim();
        if (TextUtils.isEmpty(path) || !path.contains("/")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
                return;
            }
            return;
        }
        // Exactly two segments are required: "user/info" passes, "a/b/c" gives 3 and fails,
        // "/info" gives ["", "info"] and passes, and "user/" gives ["user"] because split drops
        // trailing empty strings, so it fails.
        String[] pathArr = path.split("/");
        if (pathArr == null || pathArr.length != 2) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
                return;
            }
            return;
        }
        String requestType = params.optString("method");
        // Compared in lower case, so "Post" or "GET" are accepted and any other verb yields 10002.
        if (TextUtils.isEmpty(requestType) || !(requestType.toLowerCase().equals("post") || requestType.toLowerCase().equals("get"))) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[method]");
                return;
            }
            return;
        }
        // Null when "data" is absent or not an object; it is passed on unchanged.
        JSONObject data = params.optJSONObject("data");
        Map<String, String> headers = new HashMap<>();
        // A JSONException from getString stops the loop, but headers copied before it are kept and
        // the request still goes out.
        try {
            if (params.has("headers")) {
                JSONObject header = params.optJSONObject("headers");
                if (header != null) {
                    Iterator<?> it = header.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        headers.put(key, header.getString(key));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the exact string "application/x-www-form-urlencoded" switches the type; any other
        // value, including a different letter case, falls back to JSON.
        String contentType = "application/json";
        if (params.has("contentType") && "application/x-www-form-urlencoded".equals(params.optString("contentType"))) {
            contentType = "application/x-www-form-urlencoded";
        }
        if (requestType.toLowerCase().equals("post")) {
            try {
                // Note the argument order: post takes contentType before headers, while get takes
                // headers first.
                RpcManager.post(path, contentType, headers, data, new LightJSAPIPostCallback(this));
            } catch (Exception e2) {
                Log.e("LightJSAPI", "rpc.call Exception:" + e2.getMessage());
                // A message starting with "err_json:" carries a JSON error object; any other
                // message, or none, becomes a 10004 error quoting it.
                if (e2.getMessage() == null || !e2.getMessage().startsWith("err_json:")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + e2.getMessage() + "]");
                    }
                } else {
                    // Strips the prefix, so "err_json:{...}" leaves "{...}" for parsing.
                    String errjsonStr = e2.getMessage().substring("err_json:".length(), e2.getMessage().length());
                    if (mPluginCallback != null) {
                        JSONObject errjson = null;
                        try {
                            errjson = new JSONObject(errjsonStr);
                        } catch (JSONException exc3) {
                            exc3.printStackTrace();
                        }
                        if (errjson != null) {
                            mPluginCallback.sendFailInfoJavascript(errjson.optString("error_info"), errjson.optString("error_code"), errjson.optString("error_no"), errjson.optString("error_extinfo"));
                        } else {
                            // Unparseable error JSON falls back to 10004, quoting the whole
                            // message including its prefix.
                            mPluginCallback.sendFailInfoJavascript((JSONObject) null, "10004", "API内部错误:[" + e2.getMessage() + "]");
                        }
                    }
                }
            }
        } else if (requestType.toLowerCase().equals("get")) {
            try {
                // Same decoding of thrown errors as the POST branch, with get's
                // headers-then-contentType argument order.
                RpcManager.get(path, headers, contentType, data, new LightJSAPIGetCallback(this));
            } catch (Exception exc4) {
                Log.e("LightJSAPI", "rpc.call Exception:" + exc4.getMessage());
                if (exc4.getMessage() == null || !exc4.getMessage().startsWith("err_json:")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[" + exc4.getMessage() + "]");
                    }
                } else {
                    String errjsonStr2 = exc4.getMessage().substring("err_json:".length(), exc4.getMessage().length());
                    if (mPluginCallback != null) {
                        JSONObject errjson2 = null;
                        try {
                            errjson2 = new JSONObject(errjsonStr2);
                        } catch (JSONException exc5) {
                            exc5.printStackTrace();
                        }
                        if (errjson2 != null) {
                            mPluginCallback.sendFailInfoJavascript(errjson2.optString("error_info"), errjson2.optString("error_code"), errjson2.optString("error_no"), errjson2.optString("error_extinfo"));
                        } else {
                            mPluginCallback.sendFailInfoJavascript((JSONObject) null, "10004", "API内部错误:[" + exc4.getMessage() + "]");
                        }
                    }
                }
            }
        }
    }
}
