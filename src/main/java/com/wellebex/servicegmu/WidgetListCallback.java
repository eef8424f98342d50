/*
 * Processes the server's list of offline widgets one entry at a time. For each entry it records
 * the JSAPI permission list under virtualDomain_version in JSAPIManager, saves that map, then
 * builds an OfflinePackBean. Type "1" stream packs are merged into the manager's shared widget
 * map, which is pushed to H5OfflinePackManager and persisted as "offline_widgets_map".
 * Asynchronous packs whose version folder is absent and whose network rule allows it are queued.
 * Type "2" entries update manager.VERSION and the "offline_url" preference, and queued packs go to
 * applyStreamPack only after the whole list is read.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WidgetListCallback implements LightRequestCallback {
    final OfflineUpdateManager manager;

    WidgetListCallback(OfflineUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(JSONObject param) {
        try {
            // A reply without data ends processing with no change to any state.
            if (param == null || !param.has("data")) {
                if (param != null) {
                    int err_no = param.optInt("err_no");
                    String err_info = param.optString("err_info");
                }
                return;
            }
            LogUtils.d("jyj", "offline,response param=" + param.toString());
            JSONArray widgetsJsonArray = param.optJSONArray("data");
            // An empty list leaves the existing widget map as it is.
            if (widgetsJsonArray == null || widgetsJsonArray.length() == 0) {
                return;
            }
            List<OfflinePackBean> needDownLoadPack = new ArrayList<>();
            int len = widgetsJsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject widgetJson = widgetsJsonArray.getJSONObject(i);
                String url = widgetJson.optString("url");
                String version = widgetJson.optString("version");
                String network = widgetJson.optString("network");
                String widget_type = widgetJson.optString("type");
                String virtualDomain = widgetJson.optString("virtualDomain");
                String failbackUrl = widgetJson.optString("failbackUrl");
                String h5AppId = widgetJson.optString("h5AppId");
                String update_strategy = widgetJson.optString("update_strategy", "0");
                // Defaults to an empty array so every entry gets a permission list, even with no
                // jsapi_permission field.
                String[] jsPermissions = new String[0];
                if (widgetJson.has("jsapi_permission")) {
                    JSONArray array = widgetJson.optJSONArray("jsapi_permission");
                    if (array != null) {
                        jsPermissions = new String[array.length()];
                        try {
                            for (int j = 0; j < array.length(); j++) {
                                // On a bad element the loop stops and the remaining slots stay
                                // null in the stored list.
                                jsPermissions[j] = array.getString(j);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The key combines domain and version, so "news" and "2.1" give "news_2.1" and
                // each version keeps its own permissions; the whole map is saved again on every
                // entry.
                JSAPIManager.offlineVersionJsApiMap.put(virtualDomain + "_" + version, Arrays.asList(jsPermissions));
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(HybridCore.getInstance().getContext());
                sharedPreferencesManager.saveListMapDataToSharePreference(
                        "light_jsapiPermission_map", JSAPIManager.offlineVersionJsApiMap);
                OfflinePackBean bean = new OfflinePackBean();
                bean.setVirtualDomain(virtualDomain);
                bean.setSync("1".equals(update_strategy));
                bean.setType(widget_type);
                bean.setUrl(url);
                bean.setVersion(version);
                bean.setNetwork(network);
                bean.setFailbackUrl(failbackUrl);
                bean.setH5AppId(h5AppId);
                if ("1".equals(widget_type)) {
                    // The folder StreamDirectory/h5AppId/version marks that version as already
                    // unpacked; a path escaping StreamDirectory skips the entry, though its
                    // permissions are already saved.
                    File file1 = new File(OfflineUpdateManager.StreamDirectory + "/" + h5AppId + "/" + version);
                    if (!isInStreamDirectory(file1)) {
                        continue;
                    }
                    // The map is reloaded from H5OfflinePackManager on each entry, so the manager
                    // field follows that shared copy; null is replaced by an empty map.
                    manager.CurrentOfflineWidgetMap = H5OfflinePackManager.getInstance().getPackMap();
                    if (manager.CurrentOfflineWidgetMap == null) {
                        manager.CurrentOfflineWidgetMap = new HashMap<>();
                    }
                    if (manager.CurrentOfflineWidgetMap.containsKey(virtualDomain)) {
                        try {
                            JSONObject currVersion = new JSONObject(manager.CurrentOfflineWidgetMap.get(virtualDomain));
                            String temp_ver = currVersion.optString("version", "");
                            // Only a changed version replaces the entry, keeping the old version
                            // as recentVer; an equal version leaves the stored entry untouched.
                            if (!temp_ver.equals(version)) {
                                manager.CurrentOfflineWidgetMap.remove(virtualDomain);
                                bean.setRecentVer(temp_ver);
                                manager.CurrentOfflineWidgetMap.put(virtualDomain, bean.toJSON().toString());
                                H5OfflinePackManager.getInstance().setPackMap(manager.CurrentOfflineWidgetMap);
                                SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                            }
                        } catch (JSONException e) {
                            // An unparseable stored entry is overwritten with the new bean,
                            // without recentVer.
                            manager.CurrentOfflineWidgetMap.remove(virtualDomain);
                            manager.CurrentOfflineWidgetMap.put(virtualDomain, bean.toJSON().toString());
                            H5OfflinePackManager.getInstance().setPackMap(manager.CurrentOfflineWidgetMap);
                            SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                            LogUtils.e("OfflineUpdataManager ", e.getMessage());
                        }
                    } else {
                        manager.CurrentOfflineWidgetMap.put(virtualDomain, bean.toJSON().toString());
                        H5OfflinePackManager.getInstance().setPackMap(manager.CurrentOfflineWidgetMap);
                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                    }
                    LogUtils.d("jyj", "offline,response version=" + version);
                    // Synchronous packs are recorded but never queued here; asynchronous ones are
                    // queued only when their folder is missing and the network rule is "wifi,wwan"
                    // or the device is on Wi-Fi.
                    if (!bean.isSync()) {
                        if (!file1.exists() && ("wifi,wwan".equals(network) || NetworkManager.getInstance().isWifi(manager.mActivityRef.get()))) {
                            needDownLoadPack.add(bean);
                        }
                    }
                } else {
                    if ("2".equals(widget_type)) {
                        LogUtils.d("jyj", "offline,response version=" + version);
                        // A version equal to manager.VERSION stores an empty "offline_url". A new
                        // one becomes manager.VERSION and its URL is stored;
                        // StreamPackDownloadTask writes that version to "offline_version" after a
                        // completed download.
                        if (manager.VERSION.equals(version)) {
                            SharedPreferencesManager.setPreferenceValue("offline_url", "");
                            continue;
                        }
                        manager.VERSION = version;
                        SharedPreferencesManager.setPreferenceValue("offline_url", url);
                        if (!"wifi,wwan".equals(network)) {
                            NetworkManager.getInstance().isWifi(manager.mActivityRef.get());
                        }
                    }
                }
            }
            // Downloads start after the loop, so every map and preference update for the list is
            // done first, and they run in reply order.
            for (int i = 0; i < needDownLoadPack.size(); i++) {
                OfflinePackBean bean = needDownLoadPack.get(i);
                manager.applyStreamPack(bean.getUrl(), bean.getVersion(), bean.getH5AppId());
            }
        } catch (JSONException e) {
            // A JSON or path error aborts the rest of the list and all queued downloads, while
            // entries already handled keep their changes.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same canonical prefix test as in DomainDownloadCallback: the path must be the base
     * itself or lie beneath it.
     */
    private static boolean isInStreamDirectory(File file) throws IOException {
        String base = new File(String.valueOf(OfflineUpdateManager.StreamDirectory)).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }
}
