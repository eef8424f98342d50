/*
 * Starts an upload as the completion step of an earlier request. onResult ignores what it
 * receives, builds the URL from getFlagServer(serverFlag) and function, and calls helper.upload
 * with the stored file path, parameters and callback.
 */
package com.wellebex.gmubase.network;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Callback that starts the upload once an earlier request finishes; the result it receives is
 * ignored.
 */
class LightRequestHelperUploadCallback implements LightRequestCallback {
    final LightRequestHelper helper;
    final String serverFlag;
    final String function;
    final String filepath;
    final JSONObject reqparams;
    final LightRequestCallback callback;

    LightRequestHelperUploadCallback(LightRequestHelper helper, String serverFlag, String function, String filepath, JSONObject reqparams, LightRequestCallback callback) {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.filepath = filepath;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void onResult(JSONObject result) {
        try {
            // The caller's callback is passed on, so it receives the upload's reply rather than
            // the earlier request's result.
            this.helper.upload(new URL(LightRequestHelper.getFlagServer(this.serverFlag) + this.function), this.filepath, this.reqparams, this.callback);
        } catch (MalformedURLException malformedURLException) {
            // A bad server plus function URL is reported to the caller as a null result.
            this.callback.onResult(null);
        } 
    }
}
