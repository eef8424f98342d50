/*
 * Fetches the remote config under the helper's shared lock and reports once to the given callback.
 * When needChangeLConf is set, a saved gateway entry from shared preferences may first replace
 * several values: the config and auth gateways, the config and token URLs built from them, the H5
 * host suffix and the cached token. Without a usable switch, a fetch happens only while
 * isConfigUpdated reports false; when it reports true, the callback receives null instead.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Runs the config fetch for a caller, holding the shared lock so a gateway switch and the fetch
 * are never interleaved with another run of this task.
 */
class LightRequestHelperConfigTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;

    LightRequestHelperConfigTask(com.wellebex.gmubase.network.LightRequestHelper helper, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.callback = callback;
    }

    public void run()
    {
        org.json.JSONObject config;
        // Every path below ends in exactly one callback, always while still holding this lock.
        synchronized (com.wellebex.gmubase.network.LightRequestHelper.mLock)
        {
            // This task only reads the flag and never clears it. Each run while it stays set reads
            // the saved entry again and, if that entry is complete, redoes the gateway switch and
            // the token reset.
            if (com.wellebex.gmubase.network.LightRequestHelper.needChangeLConf)
            {
                String savedConf;

                // A saved "light_newlconf" entry only takes effect when it names both an auth URL
                // and a config URL; otherwise the current gateways stay.
                savedConf = com.wellebex.gmubase.utils.SharedPreferencesManager.getStringPreferenceSaveValue("light_newlconf");
                // Gson returns null for a null or empty string, so a missing entry falls through
                // to the isConfigUpdated check just like an incomplete one.
                com.wellebex.gmubase.network.LConfigInfo cfg = new Gson().fromJson(savedConf, com.wellebex.gmubase.network.LConfigInfo.class);
                if (cfg != null && !TextUtils.isEmpty(cfg.getAuthUrl()) && !TextUtils.isEmpty(cfg.getConfUrl()))
                {
                    com.wellebex.gmubase.network.LightRequestHelper.SERVER_CONFIG_GW = cfg.getConfUrl();
                    com.wellebex.gmubase.network.LightRequestHelper.SERVER_AUTH_GW = cfg.getAuthUrl();
                    // Both request URLs are rebuilt from the new gateways: a config gateway G
                    // gives G + "/cms/v1/cfc/get_config", and an auth gateway A gives A +
                    // "/v3/api/token".
                    com.wellebex.gmubase.network.LightRequestHelper.CONFIG_URL = com.wellebex.gmubase.network.LightRequestHelper.SERVER_CONFIG_GW + "/cms/v1/cfc/get_config";
                    com.wellebex.gmubase.network.LightRequestHelper.TOKEN_SERVERURL = com.wellebex.gmubase.network.LightRequestHelper.SERVER_AUTH_GW + "/v3/api/token";
                    com.wellebex.gmubase.network.LightRequestHelper.mH5HostSuffix = cfg.getH5HostSuffix();
                    // The cached token belongs to the old auth gateway, so it is cleared and its
                    // expiry set to zero to force a fresh one.
                    com.wellebex.gmubase.network.LightRequestHelper.LIGHT_TOKEN = null;
                    com.wellebex.gmubase.network.LightRequestHelper.LIGHT_TOKEN_EXPIRE = 0L;
                    // The fetch comes only after every gateway field and the token reset are in
                    // place.
                    config = helper.syncGetConfig();
                    // A reply without a "data" object counts as a failure here, not only a null
                    // reply.
                    if (config != null && config.optJSONObject("data") != null)
                    {
                        callback.onResult(config);
                    }
                    else
                    {
                        // the new gateways gave no config data: reload the local config and try again
                        com.wellebex.gmubase.network.LightRequestHelper.initConfig(com.wellebex.gmubase.manager.HybridCore.getInstance().getContext());
                        // initConfig receives the context from HybridCore and finishes before this
                        // second fetch; there is no third attempt.
                        config = helper.syncGetConfig();
                        // The retry result is passed on even when null or lacking "data".
                        callback.onResult(config);
                    }
                }
                else if (!com.wellebex.gmubase.network.LightRequestHelper.isConfigUpdated())
                {
                    config = helper.syncGetConfig();
                    callback.onResult(config);
                }
                else
                {
                    // Null here means no fetch was made because isConfigUpdated reported true, so
                    // to the callback it can look the same as a fetch that returned null.
                    callback.onResult(null);
                }
            }
            else
            {
                if (!com.wellebex.gmubase.network.LightRequestHelper.isConfigUpdated())
                {
                    config = helper.syncGetConfig();
                    callback.onResult(config);
                }
                else
                {
                    callback.onResult(null);
                }
            }
        }
    }
}
