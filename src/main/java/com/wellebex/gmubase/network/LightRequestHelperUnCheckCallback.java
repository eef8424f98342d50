/*
 * Chains a second request after an earlier one. When onResult fires, whatever reply arrived, it
 * builds the URL from getFlagServer(serverFlag) plus function and passes reqparams and the stored
 * callback to requestUnCheck.
 */
package com.wellebex.gmubase.network;

/**
 * Callback that ignores its result and sends an unchecked request to the flagged server.
 */
class LightRequestHelperUnCheckCallback implements com.wellebex.gmubase.network.LightRequestCallback
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperUnCheckCallback(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void onResult(org.json.JSONObject result)
    {
        try
        {
            // A malformed joined URL sends null to the callback in place of a request.
            java.net.URL url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
            // The stored callback, not this object, receives the new reply, so the chain ends
            // after this one step.
            helper.requestUnCheck(url, reqparams, callback);
        }
        catch (java.net.MalformedURLException e)
        {
            callback.onResult(null);
        }
    }
}
