/*
 * Decides whether a web page may call a named JS API. requestAction is the entry point. It checks
 * getPermissionSwitch, then sends local stream-directory and fallback pages to
 * requestOfflinePagePermission and other pages to a host check plus requestNormalPagePermission.
 * requestOfflinePagePermission looks the api up in a per-package list kept in shared preferences.
 * The switch and normal-page checks reload the "main" config from GmuManager on each call and
 * store it in mGmuConfig, so that field only holds the latest load.
 */
package com.wellebex.gmubase.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class JSAPIManager {

    /**
     * Computed when the class loads, so HybridCore must already hold a context before JSAPIManager
     * is first used.
     */
    private static String StreamDirectory = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/stream";

    private static JSAPIManager mInstance = null;
    private JSONObject mGmuConfig = null;
    public static HashMap<String, List> offlineVersionJsApiMap = new HashMap<String, List>();

    /**
     * 单例对象
     */
    public static synchronized JSAPIManager getInstance() {
        if (mInstance == null) {
            mInstance = new JSAPIManager();
        }

        return mInstance;
    }

    /**
     * Returns true whenever the master switch is off. An empty url is refused. Stream-directory
     * and fallback urls are checked against the per-package registry, and every other url against
     * the main config and, when it has a host, the gateway's H5 domain list.
     */
    public boolean requestAction(String url, String api) {
        if (getPermissionSwitch()) {
            if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.contains(StreamDirectory.toString().substring(1)) || url.startsWith("http://fallback") || url.startsWith("https://fallback")) {//文件流目录或fallback页面
                return requestOfflinePagePermission(url, api);
            } else {
                String host = Uri.parse(url).getHost();
                // A url with no host, such as a file url outside the stream directory, skips the
                // domain check and depends only on the config.
                return (TextUtils.isEmpty(host) || LightRequestHelper.checkDomainValid(host)) && requestNormalPagePermission();
            }
        } else {
            return true;
        }
    }

    /**
     * 获取jsapi权限总开关
     */
    public boolean getPermissionSwitch() {
        // A stored preference overrides the config, and only the value 1 turns the switch on.
        if (SharedPreferencesManager.containsKey("jsapiPerSwitch")) {
            return (SharedPreferencesManager.getIntegerPreferenceSaveValue("jsapiPerSwitch") == 1);
        } else {
            // With no preference, the switch comes from config.jsapiPerSwitch in the main config;
            // a missing file, section or key reads as off.
            mGmuConfig = GmuManager.getInstance().loadGmuConfig("main");
            if (mGmuConfig != null) {
                JSONObject config = mGmuConfig.optJSONObject("config");
                return config != null ? config.optBoolean("jsapiPerSwitch", false) : false;
            }

            return false;
        }
    }

    /**
     * 请求离线包jsapi权限
     *
     * @param startUrl
     * @param api
     * @return
     */
    public boolean requestOfflinePagePermission(String startUrl, String api) {
        try {
            String widgetID = "";
            String version = "";
            Uri uri = Uri.parse(startUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if ("file".equalsIgnoreCase(scheme) && startUrl.contains(StreamDirectory.toString().substring(1))) {
                // Example: ".../stream/abc/1.2/index.html" is cut to "stream/abc/1.2/index.html",
                // and split("/") yields widgetID "abc" and version "1.2".
                String trimStartString = startUrl.substring(startUrl.indexOf("stream/"));
                widgetID = trimStartString.split("/")[1];
                version = trimStartString.split("/")[2];
            } else if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && host != null
                    && (host.equalsIgnoreCase("fallback.offline-a.example") || host.equalsIgnoreCase("fallback.offline-b.example"))
                    && startUrl.contains(".example/")) {
                // This cut keeps the leading ".example/", so split("/") gives
                // [".example", widgetID, version, ...].
                String trimStartString = startUrl.substring(startUrl.indexOf(".example/"));
                widgetID = trimStartString.split("/")[1];
                version = trimStartString.split("/")[2];
            }
            String domain = widgetID + ".vhost.light.com";
            LogUtils.d("jsapi", "widgetID = " + widgetID);
            LogUtils.d("jsapi", "version = " + version);
            LogUtils.d("jsapi", "domain = " + domain);

            SharedPreferencesManager spm = new SharedPreferencesManager(HybridCore.getInstance().getContext());
            // The two caught exceptions can only come from this registry read, so a registry that
            // cannot be read or decoded denies the call.
            HashMap<String, List> map = spm.getListMapDataFromSharePreference("light_jsapiPermission_map");

            // The key joins the derived domain and the version with "_", so each version of a
            // package has its own api list, and a package registered only under another version is
            // refused.
            String key = domain + "_" + version;
            if (map.containsKey(key)) {
                List apiList = map.get(key);
                if (apiList.contains(api)) {
                    return true;
                } else {
                    return false;//方法未注册
                }
            } else {
                return false;//包未注册
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 请求非离线包方式jsapi权限
     *
     * @return
     */
    public boolean requestNormalPagePermission() {
        // Unlike the switch, this check defaults to allowed: only disableH5JSAPI set to true in
        // the main config denies normal pages.
        mGmuConfig = GmuManager.getInstance().loadGmuConfig("main");
        if (mGmuConfig != null) {
            JSONObject config = mGmuConfig.optJSONObject("config");
            return config != null ? !config.optBoolean("disableH5JSAPI", false) : true;
        } else {
            return true;
        }
    }

}
