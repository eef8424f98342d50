/*
 * Runs a plain GET after a token fetch with "refresh_token". run calls syncGetToken, then builds a
 * URL from the flag's server string plus the function and passes it, with the stored params and
 * callback, to the helper's get. The token call's result is not checked, and both steps run in
 * order on the thread executing the task.
 */
package com.wellebex.gmubase.network;

/**
 * GET task that fetches a token with "refresh_token", then uses the plain get rather than the
 * checked one.
 */
class LightRequestHelperGetRefreshTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperGetRefreshTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run()
    {
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("refresh_token");
        java.net.URL url = null;
        try
        {
            // A malformed URL leaves url null and is only logged; get still receives it.
            url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
        }
        catch (java.net.MalformedURLException e)
        {
            e.printStackTrace();
        }
        // No reply handling is added here; get receives the stored callback itself.
        helper.get(url, reqparams, callback);
    }
}
