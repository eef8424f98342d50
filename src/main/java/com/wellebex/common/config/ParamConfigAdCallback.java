/*
 * OkHttp callback for the operation centre's advert query that ParamConfig.loadConfig starts. It
 * runs on OkHttp's callback thread and writes to the default shared preferences of
 * HsConfiguration's context.
 */
package com.wellebex.common.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stores a successful response body as "manager_center_ad"; failures and non-success responses
 * leave the previous value.
 */
class ParamConfigAdCallback implements Callback {
    final ParamConfig paramConfig;

    ParamConfigAdCallback(ParamConfig config) {
        paramConfig = config;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit();
        if (response.isSuccessful()) {
            // The body can be read only once, and the response is closed after either outcome.
            String text = response.body().string();
            // commit blocks until the value is written; this runs off the calling thread of
            // loadConfig.
            editor.putString("manager_center_ad", text).commit();
        }
        response.close();
    }
}
