/*
 * Runs a download after a token fetch with "refresh_token". run calls syncGetToken, then downloads
 * the flag's server string plus the function into the stored file path with the stored params,
 * reporting through the stored callback. Both calls happen one after the other on the thread that
 * executes the task.
 */
package com.wellebex.gmubase.network;

/**
 * Download task like the empty-grant one, but fetching the token with "refresh_token" first.
 */
class LightRequestHelperDownloadRefreshTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String filepath;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperDownloadRefreshTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, String filepath, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    public void run()
    {
        // The token call runs before the download on this same thread.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("refresh_token");
        // The token call's result is not checked, so the download always follows it.
        helper.download(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function, reqparams, filepath, callback);
    }
}
