/*
 * Wraps one JSON config-pack description together with its local cache path. Getters use the opt
 * methods, so an absent key gives an empty string or 0 instead of an error. setUpdateStrategy
 * writes into the same object that toJSON returns.
 */
package com.wellebex.servicegmu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器下发的一个 GMU 配置包的描述（aging 时效包或 nonAging 常驻包），以及它在本地的缓存目录。
 * 字段：url 下载地址，version 配置版本，updateStrategy 更新策略，startTime/endTime 有效期。
 */
public class ConfigPackBean {
    private final JSONObject mJson;
    private final String mCachePath;

    public ConfigPackBean(JSONObject json, String cachePath) {
        // A null JSON becomes an empty object, so every getter still works.
        mJson = json == null ? new JSONObject() : json;
        mCachePath = cachePath;
    }

    public String getUrl() {
        return mJson.optString("url");
    }

    public String getGmuConfVersion() {
        return mJson.optString("version");
    }

    public int getUpdateStrategy() {
        return mJson.optInt("updateStrategy", 0);
    }

    public void setUpdateStrategy(int strategy) {
        // A failed put is only printed to the stack trace, and the call returns normally.
        try {
            mJson.put("updateStrategy", strategy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getStartTime() {
        return mJson.optString("startTime");
    }

    public String getEndTime() {
        return mJson.optString("endTime");
    }

    public String getCachePath() {
        return mCachePath;
    }

    public JSONObject toJSON() {
        return mJson;
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
