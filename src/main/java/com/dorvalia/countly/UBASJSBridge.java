/*
 * Receives analytics events from page script in a WebView and records them through
 * NetworksCountly. The page passes a JSON payload whose optional "other" object is split off into
 * a separate map. An event ID is then picked according to the payload's "type", and the rest of
 * the payload goes to recordEvent together with "duration".
 */
package com.dorvalia.countly;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UBASJSBridge {

    private WebView webView = null;

    public UBASJSBridge(WebView webView) {
        this.webView = webView;
    }


    /**
     * The annotation lets the WebView expose this method to script, and the return is always null.
     * A "type" of PAGE takes the ID from "pageId" and INCIDENT takes it from "eventId"; anything
     * else leaves it null, and a missing "duration" reads as 0. For example,
     * {"type":"PAGE","pageId":"home","duration":120} records event "home" with duration 120.
     * Invalid JSON is printed and dropped.
     */
    @JavascriptInterface
    public String handleJsCall(String type, String callbackId, String jsonParam) {
        if (!TextUtils.isEmpty(jsonParam)) {
            try {
                HashMap<String, Object> global = null;
                JSONObject jsonObject = new JSONObject(jsonParam);
                if (jsonObject.has("other")) {
                    JSONObject other = jsonObject.optJSONObject("other");
                    if (other != null) {
                        global = new HashMap<String, Object>();
                        Iterator<String> iterator = other.keys();
                        while (iterator.hasNext()) {
                            String k = iterator.next();
                            Object value = other.get(k);
                            global.put(k, value);
                        }
                    }
                    // Removed so the extra fields reach recordEvent only through the global map
                    // and are not passed twice.
                    jsonObject.remove("other");
                }
                String eventId = null;
                if (jsonObject.has("type")) {
                    String _type = jsonObject.optString("type");
                    if (_type.equals("PAGE")) {
                        eventId = jsonObject.optString("pageId");
                    } else if (_type.equals("INCIDENT")) {
                        eventId = jsonObject.optString("eventId");
                    }
                }
                long duration = jsonObject.optLong("duration");
                NetworksCountly.getInstance().recordEvent(eventId, duration, jsonObject, global);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
