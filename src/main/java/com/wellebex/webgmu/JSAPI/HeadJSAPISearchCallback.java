/*
 * Passes search header events to JavaScript through HeadJSAPI's mPluginCallback as success JSON
 * objects. Each object has a result string and a status naming the event: click, init, change or
 * cancel. JSON errors are only printed.
 */
package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class HeadJSAPISearchCallback implements ISearchHeaderCallBack {
    
    final HeadJSAPI jsapi;
    
    HeadJSAPISearchCallback(HeadJSAPI jsapi)
    {
        this.jsapi = jsapi;
    }

    /**
     * Reports a search click to JavaScript as a success carrying the given status under "result"
     * and "click" under "status"; the return value is always null.
     */
    @Override
    public String searchOnClick(String status) {
        JSONObject outputJson = new JSONObject();
        try {
            outputJson.put("result", status);
            outputJson.put("status", "click");
            // Fails with a NullPointerException if mPluginCallback is null.
            jsapi.mPluginCallback.sendSuccessInfoJavascript(outputJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Reports the other search header events the same way, with "status" naming the event. */
    private void report(String result, String status) {
        JSONObject outputJson = new JSONObject();
        try {
            // A null result is sent as an empty string, so the result key is always present in the
            // JSON.
            outputJson.put("result", result == null ? "" : result);
            outputJson.put("status", status);
            // With no callback set, the event is dropped silently.
            if (jsapi.mPluginCallback != null) {
                jsapi.mPluginCallback.sendSuccessInfoJavascript(outputJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initSearchHeaderClick(String param) {
        report(param, "init");
    }

    @Override
    public void changeSearchHeaderContent(String content) {
        report(content, "change");
    }

    @Override
    public void cancleButtonOnClick() {
        // Cancel carries no text, so its result is always the empty string.
        report(null, "cancel");
    }
}
