/*
 * Sends a search-wizard request for a product code to a cloud quote service. The constructor reads
 * the base URL from config and the access token from default shared preferences once. Each request
 * is an OkHttp GET whose result goes straight to the caller's Callback.
 */
package com.wellebex.business.model;

import android.preference.PreferenceManager;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

public class CloudQuoteModel {
    private static final boolean debugEnabled = false;

    private String baseUrl;
    private String accessToken;


    public CloudQuoteModel() {
        baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
        // Falls back to an empty token when none is stored; a token saved later is only seen by a
        // new instance.
        accessToken = PreferenceManager.getDefaultSharedPreferences(
                        HsConfiguration.getInstance().getContext())
                .getString("quote_access_token", "");
    }

    public void requestWizard(String productCode, Callback callback) {
        requestWizard(productCode, "", callback);
    }

    public void requestWizard(String productCode, String position, Callback callback) {
        // baseUrl is joined without a separator, so the configured value needs a trailing slash.
        String url = baseUrl + "v1/wizard";
        Map<String, String> map = new HashMap<>(5);
        map.put("access_token", accessToken);
        map.put("prod_code", productCode);
        map.put("data_count", "100");
        map.put(
                "en_finance_mic", HsConfiguration.getInstance().getParamConfig()
                        .getConfig("search_mate_full_market_code"));
        OkHttpUtils.get(url, map, callback);
    }
}
