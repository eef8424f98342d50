/*
 * Chains a checked GET after an earlier request. The result handed to onResult is discarded, and
 * the string from getFlagServer for the stored flag, with the function appended, becomes the URL
 * passed to the helper's getWithCheck. The params and callback are the ones captured at
 * construction, so the chained call always uses what the creator supplied.
 */
package com.wellebex.gmubase.network;

/**
 * Callback that ignores its result and issues a checked GET to the flagged server.
 */
class LightRequestHelperCheckedGetCallback implements com.wellebex.gmubase.network.LightRequestCallback
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperCheckedGetCallback(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void onResult(org.json.JSONObject result)
    {
        java.net.URL url = null;
        try
        {
            // On a malformed URL the trace is printed and url stays null, yet the GET below still
            // runs with that null.
            url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
        }
        catch (java.net.MalformedURLException e)
        {
            e.printStackTrace();
        }
        // The GET's reply goes to the caller's callback, not back here.
        helper.getWithCheck(url, reqparams, callback);
    }
}
