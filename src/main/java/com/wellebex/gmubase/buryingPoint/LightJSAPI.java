/*
 * Checks a JSON request from the JavaScript bridge, turns it into an event id, a map of string
 * attributes and a duration, and passes them to the InformationCollection singleton. The outcome
 * goes back through the stored IPluginCallback: 10001 when event is missing, 10002 for a malformed
 * field, 10004 for an internal or JSON error, otherwise success. The callback is static, so
 * setPluginCallback must run before sendEvent.
 */
package com.wellebex.gmubase.buryingPoint;

import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外提供记录event事件的接口
 *
 */
public class LightJSAPI {
    /**
     * Static, so one callback is shared by every LightJSAPI instance, and the latest
     * setPluginCallback call wins.
     */
    private static IPluginCallback mPluginCallback;

    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    public void sendEvent(JSONObject json) {
        try {
            if (json != null && json.has("event")) {
                String eventId = json.getString("event");
                // Trimming first means an id of only spaces is rejected the same way as an empty
                // one.
                if (TextUtils.isEmpty(eventId.trim())) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[event]不能为空");
                    return;
                }

                Map<String, String> attributes = new HashMap<String, String>();
                long duration = 0;
                if (json.has("attributes")) {
                    // An array, string or number under attributes fails here with 10002 instead of
                    // being read as a map.
                    if (!(json.get("attributes") instanceof JSONObject)) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[attributes]");
                        return;
                    }
                    JSONObject attributesJson = json.optJSONObject("attributes");
                    Iterator<String> it = attributesJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // getString coerces non-string values, so a number 5 is stored as the text
                        // "5".
                        attributes.put(key, attributesJson.getString(key));
                    }
                }
                if (json.has("duration")) {
                    // A parsed JSON number becomes an Integer only if it is whole and fits an int,
                    // so 1.5 or a value beyond int range fails with 10002.
                    if (!(json.get("duration") instanceof Integer)) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[duration]");
                        return;
                    }
                    // Widens the int to long through its text form, e.g. 3000 becomes "3000" and
                    // then 3000L.
                    duration = Long.parseLong(String.valueOf(json.optInt("duration")));
                }

                if (InformationCollection.getInstance() != null) {
                    InformationCollection.getInstance().sendEvent(eventId, attributes, duration);
                    mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                } else {
                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:埋点服务未设置");
                }
            } else {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[event]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }
}
