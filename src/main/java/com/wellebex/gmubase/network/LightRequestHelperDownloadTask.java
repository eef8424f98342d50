/*
 * Calls syncGetToken with an empty argument, then downloads the flag's server string plus the
 * function into the stored file path with the stored params and callback. It matches the refresh
 * variant except for the argument given to syncGetToken.
 */
package com.wellebex.gmubase.network;

/**
 * Download task that fetches a token with an empty grant argument before downloading.
 */
class LightRequestHelperDownloadTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String filepath;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperDownloadTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, String filepath, com.wellebex.gmubase.network.LightRequestCallback callback)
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
        // The download starts only after this token call returns.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("");
        // No URL check happens here; the joined string goes straight to download.
        helper.download(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function, reqparams, filepath, callback);
    }
}
