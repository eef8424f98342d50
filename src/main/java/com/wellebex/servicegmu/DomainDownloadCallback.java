/*
 * Handles the server reply for one offline package domain. It reads the entry under the domain's
 * first label from the reply's data object and builds an OfflinePackBean from it. For type "1"
 * packs it either records the bean in the manager's shared widget map, which is mirrored into
 * H5OfflinePackManager and the "offline_widgets_map" preference, or starts applyStreamPackSync.
 * Every path broadcasts a finish code for the domain, -1 or 1, except the one that starts that
 * download.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;

import org.json.JSONObject;

class DomainDownloadCallback implements LightRequestCallback {
    final OfflineUpdateManager manager;
    /**
     * Full virtual domain this request was made for; every broadcast reports against it.
     */
    final String domain;

    DomainDownloadCallback(OfflineUpdateManager manager, String vdomain) {
        this.manager = manager;
        domain = vdomain;
    }

    @Override
    public void onResult(JSONObject param) {
        boolean needDownload = false;
        try {
            if (param != null && param.has("data")) {
                LogUtils.d("jyj", "offline,response param=" + param.toString());
                JSONObject data = param.optJSONObject("data");
                String type = "";
                if (!TextUtils.isEmpty(domain)) {
                    // The data key is the text before the first dot, so "news.app" gives "news"; a
                    // domain with no dot makes substring throw, which the catch reports as -1.
                    type = domain.substring(0, domain.indexOf("."));
                }
                // A missing key counts as a failure (-1), while a key whose value is not an object
                // counts as nothing to update (1).
                if (TextUtils.isEmpty(type) || data == null || !data.has(type)) {
                    manager.sentDownloadFinishBroadcast(domain, -1);
                    return;
                }
                JSONObject widgetJson = data.optJSONObject(type);
                if (widgetJson == null) {
                    manager.sentDownloadFinishBroadcast(domain, 1);
                    return;
                }
                OfflinePackBean bean = new OfflinePackBean();
                bean.setVirtualDomain(widgetJson.optString("virtualDomain"));
                bean.setSync("1".equals(widgetJson.optString("update_strategy", "0")));
                bean.setType(widgetJson.optString("type"));
                bean.setUrl(widgetJson.optString("url"));
                bean.setVersion(widgetJson.optString("version"));
                bean.setNetwork(widgetJson.optString("network"));
                bean.setFailbackUrl(widgetJson.optString("failbackUrl"));
                bean.setH5AppId(widgetJson.optString("h5AppId"));
                // The entry must describe exactly this domain; a mismatch is treated as nothing to
                // do.
                if (!domain.equals(bean.getVirtualDomain())) {
                    manager.sentDownloadFinishBroadcast(domain, 1);
                    return;
                }
                if ("1".equals(bean.getType())) {
                    LogUtils.d("jyj", "offline,response version=" + bean.getVersion());
                    File file = new File(OfflineUpdateManager.StreamDirectory + "/" + bean.getH5AppId() + "/" + bean.getVersion());
                    // The canonical-path check stops an h5AppId or version containing ".." from
                    // pointing outside StreamDirectory.
                    if (!isInStreamDirectory(file)) {
                        manager.sentDownloadFinishBroadcast(domain, 1);
                        return;
                    }
                    // An already unpacked version, or an asynchronous strategy, only updates the
                    // map, so the new version is recorded without downloading here.
                    if (file.exists()) {
                        manager.CurrentOfflineWidgetMap.remove(bean.getVirtualDomain());
                        manager.CurrentOfflineWidgetMap.put(bean.getVirtualDomain(), bean.toJSON().toString());
                        H5OfflinePackManager.setPackMap(manager.CurrentOfflineWidgetMap);
                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                    } else if (!bean.isSync()) {
                        manager.CurrentOfflineWidgetMap.remove(bean.getVirtualDomain());
                        manager.CurrentOfflineWidgetMap.put(bean.getVirtualDomain(), bean.toJSON().toString());
                        H5OfflinePackManager.setPackMap(manager.CurrentOfflineWidgetMap);
                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.transMapToString(manager.CurrentOfflineWidgetMap));
                    } else {
                        // Synchronous packs download now only if allowed on any network or the
                        // device is on Wi-Fi; in that case this method sends no broadcast itself.
                        if ("wifi,wwan".equals(bean.getNetwork()) || NetworkManager.getInstance().isWifi(manager.mActivityRef.get())) {
                            manager.applyStreamPackSync(bean);
                            needDownload = true;
                        }
                    }
                } else {
                    if ("2".equals(bean.getType())) ;
                }
                if (!needDownload) {
                    manager.sentDownloadFinishBroadcast(domain, 1);
                }
            } else {
                manager.sentDownloadFinishBroadcast(domain, 1);
            }
        } catch (Exception e) {
            // Any failure, including JSON errors or path resolution errors, reports -1 for the
            // domain.
            e.printStackTrace();
            manager.sentDownloadFinishBroadcast(domain, -1);

        }
    }

    /**
     * Canonical paths resolve links and ".." segments; the separator suffix stops a sibling named
     * like the base plus extra characters from passing the prefix test.
     */
    private static boolean isInStreamDirectory(File file) throws java.io.IOException {
        String base = new File(String.valueOf(OfflineUpdateManager.StreamDirectory)).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }
}
