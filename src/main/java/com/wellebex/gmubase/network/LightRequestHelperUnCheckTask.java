/*
 * Runnable that first blocks on the singleton's syncGetToken with an empty argument. It then joins
 * getFlagServer(serverFlag) and function into a URL and calls helper.requestUnCheck with the
 * stored reqparams and callback.
 */
package com.wellebex.gmubase.network;

/**
 * Unchecked request task that fetches a token with an empty grant argument first.
 */
class LightRequestHelperUnCheckTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperUnCheckTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run()
    {
        // Blocking call; the request below waits for it, so this Runnable belongs on a background
        // thread.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("");
        try
        {
            // Base and function join as text; a malformed result gives the callback null and no
            // request.
            java.net.URL url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
            helper.requestUnCheck(url, reqparams, callback);
        }
        catch (java.net.MalformedURLException e)
        {
            callback.onResult(null);
        }
    }
}
