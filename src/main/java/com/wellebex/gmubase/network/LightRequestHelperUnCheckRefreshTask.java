/*
 * Runs on a worker thread. It first blocks on syncGetToken with "refresh_token" on the
 * LightRequestHelper singleton, then builds the flagged-server URL and sends requestUnCheck with
 * the stored parameters and callback.
 */
package com.wellebex.gmubase.network;

/**
 * Unchecked request task that fetches a token with "refresh_token" first.
 */
class LightRequestHelperUnCheckRefreshTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperUnCheckRefreshTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run()
    {
        // Both steps run in order on the thread that calls run, so the token is fetched before the
        // request is built. Because this call blocks, run should not be called on the main thread.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("refresh_token");
        try
        {
            // A malformed joined URL means no request and a null result for the callback.
            java.net.URL url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
            helper.requestUnCheck(url, reqparams, callback);
        }
        catch (java.net.MalformedURLException e)
        {
            callback.onResult(null);
        }
    }
}
