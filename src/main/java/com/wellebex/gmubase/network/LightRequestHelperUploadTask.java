/*
 * Holds everything an upload needs so that it can run later on a worker thread. run fetches a
 * token synchronously from the LightRequestHelper singleton, then builds the target URL and calls
 * helper.upload. The stored callback gets the upload's reply, or null if the URL cannot be built.
 */
package com.wellebex.gmubase.network;

/**
 * Upload task that first fetches a token with an empty grant argument, then uploads to the flagged
 * server.
 */
class LightRequestHelperUploadTask implements java.lang.Runnable
{
    /**
     * Performs the upload. The token call in run goes through getInstance() instead, so it acts on
     * the singleton even if this helper is a different instance.
     */
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String filepath;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperUploadTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, String filepath, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.filepath = filepath;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run()
    {
        // The token call comes first so the upload below goes out after it returns.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("");
        try
        {
            // Server base and function are joined as plain text, so the function must carry any
            // needed slash; a malformed result ends in a null callback.
            java.net.URL url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
            helper.upload(url, filepath, reqparams, callback);
        }
        catch (java.net.MalformedURLException e)
        {
            callback.onResult(null);
        }
    }
}
