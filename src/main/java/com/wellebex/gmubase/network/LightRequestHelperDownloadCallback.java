/*
 * Chains a file download after an earlier request. When onResult fires, it starts a new thread
 * that calls the helper's download with the flag's server string plus the function, the stored
 * params, the target file path and the caller's callback. onResult returns right after starting
 * that thread, without waiting for the download.
 */
package com.wellebex.gmubase.network;

/**
 * Callback that ignores the result it is handed and starts the download on a new thread.
 */
class LightRequestHelperDownloadCallback implements com.wellebex.gmubase.network.LightRequestCallback
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final String filepath;
    final String function;
    final org.json.JSONObject reqparams;
    final String serverFlag;

    LightRequestHelperDownloadCallback(com.wellebex.gmubase.network.LightRequestHelper helper, String serverFlag, String function, org.json.JSONObject reqparams, String filepath, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.serverFlag = serverFlag;
        this.function = function;
        this.reqparams = reqparams;
        this.filepath = filepath;
        this.callback = callback;
    }

    /**
     * The result argument is unused; only the arrival of the callback matters.
     */
    public void onResult(org.json.JSONObject result)
    {
        (new java.lang.Thread(new java.lang.Runnable()
        {
            // The download runs off the calling thread, so the callback may be invoked from that
            // new thread.
            public void run()
            {
                // The URL is passed as a plain string, so no URL object is built and no
                // MalformedURLException can arise at this step.
                helper.download(com.wellebex.gmubase.network.LightRequestHelper.getFlagServer(serverFlag) + function, reqparams, filepath, callback);
            }
        })).start();
    }
}
