/*
 * Runnable for a worker thread. It blocks on the singleton's syncGetToken("refresh_token"), then
 * joins getFlagServer(serverFlag) and function into a URL and calls helper.upload with the stored
 * file path, parameters and callback.
 */
package com.wellebex.gmubase.network;

/**
 * Same upload flow as the empty-grant variant, but the token is fetched with "refresh_token".
 */
class LightRequestHelperUploadRefreshTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String filepath;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperUploadRefreshTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, String filepath, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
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
        // This must finish before the upload starts; both run in order on the calling thread,
        // which should not be the main thread since this call blocks.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("refresh_token");
        try
        {
            // A malformed joined URL skips the upload and reports null to the callback.
            java.net.URL url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
            // The callback then hears from the upload path itself, not from this task, unless the
            // URL could not be built.
            helper.upload(url, filepath, reqparams, callback);
        }
        catch (java.net.MalformedURLException e)
        {
            callback.onResult(null);
        }
    }
}
