/*
 * Looks up per-module service urls in the "service" config file. getUrl calls loadGmuConfig, which
 * reads gmu/service.gmu from the GmuManager file path when one is set and from the app assets
 * otherwise. The file's first JSON value is returned as a JSONObject.
 */
package com.wellebex.gmubase.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;
import com.wellebex.gmubase.Interface.IHsServiceManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ServiceManager implements IHsServiceManager {
    private static ServiceManager mInstance = null;

    /**
     * 单例对象
     */
    public static synchronized ServiceManager getInstance() {
        if (mInstance == null) {
            mInstance = new ServiceManager();
        }

        return mInstance;
    }

    /**
     * 获取Url
     *
     * @return
     */
    @Override
    public String getUrl(String gmuName, Context context) {
        // Three outcomes: the string under gmuName in the config section ("" if the key is
        // absent), null if the section is missing, and "" if the file could not be loaded.
        JSONObject mGmuConfig = loadGmuConfig("service", context);
        if (mGmuConfig != null) {
            JSONObject config = mGmuConfig.optJSONObject("config");
            return config != null ? config.optString(gmuName) : null;
        } else {
            return "";
        }
    }

    /**
     * 读取模板配置
     *
     * @param name
     */
    private JSONObject loadGmuConfig(String name, Context bContext) {
        //获取文件路径，并进行读取
        InputStream input = null;
        try {
            if (!TextUtils.isEmpty(GmuManager.getInstance().getGmuFilePath())) {
                // The path is joined without adding a separator, so getGmuFilePath must end with
                // one for the gmu folder to be found.
                input = new FileInputStream(GmuManager.getInstance().getGmuFilePath() + String.format("gmu/%s.gmu", name));
            } else {
                input = bContext.getAssets().open(String.format("gmu/%s.gmu", name));
            }

            if (input != null) {
                // Only the first JSON value in the stream is parsed. The stream is closed
                // below.
                JsonElement element = new JsonStreamParser(new InputStreamReader(input)).next();
                return new JSONObject(element.toString());
            }
        } catch (Exception e) {
            Log.w("ServiceManager", String.format("in loadGmuConfig,FileNotFoundException  gmu/%s.gmu", name));
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }
}
