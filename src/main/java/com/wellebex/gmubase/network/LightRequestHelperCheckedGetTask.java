/*
 * Runs a checked GET after a token fetch. run first calls syncGetToken with an empty argument,
 * then builds the URL from the flag's server string plus the function. It passes that URL to
 * getWithCheck with the stored params and callback, and both steps run in order on whatever thread
 * executes the task.
 */
package com.wellebex.gmubase.network;

/**
 * Checked GET task that first fetches a token with an empty grant argument.
 */
class LightRequestHelperCheckedGetTask implements java.lang.Runnable
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperCheckedGetTask(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.callback = callback;
    }

    public void run()
    {
        // Its return value is ignored, so the GET goes ahead whatever the token call did.
        com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("");
        java.net.URL url = null;
        try
        {
            // A malformed URL leaves url null and is only logged; the call below is made
            // regardless.
            url = new java.net.URL(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function);
        }
        catch (java.net.MalformedURLException e)
        {
            e.printStackTrace();
        }
        helper.getWithCheck(url, reqparams, callback);
    }
}
