/*
 * Looks up the code file info address in the parameter config at each call and issues a GET
 * through OkHttpUtils, handing the caller's OkHttp Callback the raw response unparsed.
 */
package com.wellebex.common.network;

import com.wellebex.common.config.HsConfiguration;

import okhttp3.Callback;

/**
 * Requests to the program's own web API.
 */
public class WinnerAPIRequest {

    private WinnerAPIRequest() {
    }

    /**
     * The facts of the latest code file (parameter "code_file_info_url"):
     * {"data": "{\"file_url\", \"file_name\", \"md5\", \"update_time\"}"}.
     */
    public static void requestCodeFileInfo(Callback callback) {
        String url = HsConfiguration.getInstance().getParamConfig().getString("code_file_info_url");
        OkHttpUtils.get(url, null, callback);
    }
}
