/*
 * Sits between a GET and the caller's callback. Each reply is checked for a non-empty err_info
 * string that contains the fixed marker text. On a match, a new thread fetches a token with an
 * empty argument and repeats the GET with the same URL and params. The retry gets the caller's
 * callback directly, so its reply does not come back through this instance.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

/**
 * Wraps a GET callback: a reply whose err_info contains the token-expired message triggers one
 * token fetch and a new GET.
 */
class LightRequestHelperGetRetryCallback implements com.wellebex.gmubase.network.LightRequestCallback
{
    final com.wellebex.gmubase.network.LightRequestHelper helper;
    final com.wellebex.gmubase.network.LightRequestCallback callback;
    final org.json.JSONObject params;
    final java.net.URL url;

    LightRequestHelperGetRetryCallback(com.wellebex.gmubase.network.LightRequestHelper helper, java.net.URL url, org.json.JSONObject params, com.wellebex.gmubase.network.LightRequestCallback callback)
    {
        this.helper = helper;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public void onResult(org.json.JSONObject result)
    {
        String err_info = null;
        boolean tokenExpired = false;
        if (result != null)
        {
            if (result.has("err_info"))
            {
                // optString returns the value as text, so a non-string err_info is converted
                // before the test.
                err_info = result.optString("err_info");
                if (!TextUtils.isEmpty(err_info))
                {
                    // The match is a substring test against err_info, which must be non-empty.
                    tokenExpired = err_info.contains("token\u8fc7\u671f");
                    if (tokenExpired)
                    {
                        // token expired: fetch a new one and get again
                        (new java.lang.Thread(new java.lang.Runnable()
                        {
                            public void run()
                            {
                                // This runs on a new thread, so onResult returns at once and the
                                // token call and retry stay off the thread that delivered the
                                // reply.
                                com.wellebex.gmubase.network.LightRequestHelper.getInstance().syncGetToken("");
                                helper.get(url, params, callback);
                            }
                        })).start();
                        // With a match the expired reply is never passed on; the caller hears only
                        // from the retried GET.
                        return;
                    }

                }

            }

        }

        // Null replies, replies without err_info, and other errors go to the caller unchanged.
        callback.onResult(result);
    }
}
