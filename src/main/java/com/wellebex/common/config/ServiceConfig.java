/*
 * Looks up service addresses by key in the ParamConfig held by HsConfiguration, fetching that
 * config again on every call, so a changed parameter shows at once with no reload step; a missing
 * config or missing key gives an empty string.
 */
package com.wellebex.common.config;

import android.content.Context;

/**
 * Addresses of the information services (news, live marquee ...): the parameter of the same
 * name, read fresh on each call.
 */
public class ServiceConfig {

    private final Context context;

    public ServiceConfig(Context context) {
        this.context = context;
    }

    /** The service address of key, "" when not configured. */
    public String getString(String key) {
        ParamConfig p = HsConfiguration.getInstance().getParamConfig();
        String v = p == null ? null : p.getConfig(key);
        return v == null ? "" : v;
    }

    /** Values are read on each call, so there is nothing to reload. */
    public void reload() {
    }
}
