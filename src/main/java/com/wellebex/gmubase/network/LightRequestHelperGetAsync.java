/*
 * Performs a GET in the background and turns almost every outcome into a JSON object for the
 * callback. doInBackground checks connectivity, appends the params as a query, has the helper sign
 * the URL, opens the connection through URLWrapper and reads the body. Failures become objects
 * with err_info, plus err_no for HTTP errors or a body that will not parse. Result and callback
 * travel together in a TaskResult, which onPostExecute unpacks on the main thread, so the callback
 * is not called from the worker thread.
 */
package com.wellebex.gmubase.network;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Background GET that appends params to the URL as a query, signs it, and hands the JSON reply to
 * the callback on the main thread.
 */
class LightRequestHelperGetAsync extends android.os.AsyncTask<java.lang.Object, java.lang.Void, com.wellebex.gmubase.network.LightRequestHelper.TaskResult>
{
    /**
     * Used only to create the TaskResult and to sign the URL.
     */
    final com.wellebex.gmubase.network.LightRequestHelper helper;

    LightRequestHelperGetAsync(com.wellebex.gmubase.network.LightRequestHelper helper)
    {
        super();
        this.helper = helper;
    }

    /**
     * Args are positional: 0 the URL string, 1 the callback, 2 the params or null. The URL must
     * already end in "?" or "&", since keys are appended directly.
     */
    protected com.wellebex.gmubase.network.LightRequestHelper.TaskResult doInBackground(java.lang.Object... args)
    {
        String remoteUrl;
        com.wellebex.gmubase.network.LightRequestCallback callback;
        org.json.JSONObject params;
        java.net.HttpURLConnection conn;

        // A wrong type at any position throws ClassCastException, which is not caught here.
        remoteUrl = ((java.lang.String) args[0]);
        callback = ((com.wellebex.gmubase.network.LightRequestCallback) args[1]);
        params = ((org.json.JSONObject) args[2]);
        // TaskResult is an inner class of the helper, so it is created through this helper
        // instance; every return except the encoding failure fills it in.
        com.wellebex.gmubase.network.LightRequestHelper.TaskResult taskResult = helper.new TaskResult();
        // With no network the task hands the callback an err_info object instead of data.
        if (!com.wellebex.gmubase.network.NetworkManager.getInstance().isNetworkConnected())
        {
            return errorResult(taskResult, callback, "network not connected");
        }
        else
        {
            conn = null;
            try
            {
                // With null params nothing is appended, and the base URL reaches the trimming step
                // unchanged.
                if (params != null)
                {
                    java.util.Iterator<String> it = params.keys();
                    while (it.hasNext())
                    {
                        String key = it.next();
                        // Values are URL-encoded as they are appended; e.g. base "h?" with a=1, b=2
                        // gives "h?a=1&b=2&".
                        remoteUrl = remoteUrl + key + "=" + com.wellebex.gmubase.utils.EncodingUtil.percentEncode(params.optString(key)) + "&";
                    }
                }

                // drop the trailing "&" of the query
                int lastAmp = remoteUrl.lastIndexOf("&");
                // Only the last "&" is cut, so "h?a=1&b=2&" becomes "h?a=1&b=2"; a URL with no "&"
                // is kept whole.
                String substring = lastAmp >= 0 ? remoteUrl.substring(0, lastAmp) : remoteUrl;
                // Both the query-bearing URL and the params go to getSignatureUrl, and the string
                // it returns is what is actually requested.
                String remoteUrlBG = helper.getSignatureUrl("GET", substring, params);
                com.wellebex.gmubase.utils.URLWrapper wrapper = new com.wellebex.gmubase.utils.URLWrapper(remoteUrlBG);
                java.util.Map<String, String> headers = new HashMap<>();
                headers.put("Charset", "UTF-8");
                // The connection uses a 5000 ms timeout with a UTF-8 charset header.
                conn = wrapper.openConnection("GET", 5000, null, headers, null, true, null, null, null);
                conn.connect();
                // Both 200 and 201 are read as success; any other code becomes an err_no/err_info
                // object instead.
                if (conn.getResponseCode() == 200 || conn.getResponseCode() == 201)
                {
                    // Only success statuses read the body; for other statuses only the code and
                    // message are used.
                    java.io.InputStream is = conn.getInputStream();
                    java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(is, "UTF-8"));
                    StringBuffer sb = new StringBuffer();
                    // Lines are joined without their line breaks, which is fine for JSON but drops
                    // newlines inside values.
                    for (String tempString = null; (tempString = reader.readLine()) != null; sb.append(tempString))
                    {

                    }

                    // Starts as null, but the parse path and the fallback path both set it before
                    // it is stored.
                    org.json.JSONObject jo = null;
                    try
                    {
                        // A success body that is not JSON is replaced by an err_no/err_info object
                        // carrying the HTTP status.
                        jo = new JSONObject(sb.toString());
                    }
                    catch (org.json.JSONException e)
                    {
                        e.printStackTrace();
                        jo = new JSONObject();
                        try
                        {
                            // Here err_no holds a success status such as 200, so err_no alone does
                            // not set these objects apart from HTTP-error replies.
                            jo.put("err_no", conn.getResponseCode());
                            jo.put("err_info", conn.getResponseMessage());
                        }
                        catch (org.json.JSONException e1)
                        {
                        }
                    }
                    taskResult.result = jo;
                    taskResult.callback = callback;
                    // The stream is closed after the result is stored; the finally block then
                    // disconnects.
                    is.close();
                    return taskResult;
                }
                else
                {
                    org.json.JSONObject jo = new JSONObject();
                    try
                    {
                        jo.put("err_no", conn.getResponseCode());
                        jo.put("err_info", conn.getResponseMessage());
                    }
                    catch (org.json.JSONException e)
                    {
                        e.printStackTrace();
                    }
                    taskResult.result = jo;
                    taskResult.callback = callback;
                    return taskResult;
                }
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                e.printStackTrace();
                // An unsupported encoding yields a null result, and onPostExecute then makes no
                // callback at all.
                return null;
            }
            catch (java.io.IOException e)
            {
                e.printStackTrace();
                // Other I/O failures, such as a refused connection or a timeout, reach the
                // callback as err_info holding the exception's text.
                return errorResult(taskResult, callback, e.toString());
            }
            finally
            {
                // Runs on every exit, including the success return, so the connection is always
                // released.
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Runs on the main thread; a null result or missing callback means no callback call at all.
     */
    protected void onPostExecute(com.wellebex.gmubase.network.LightRequestHelper.TaskResult result)
    {
        super.onPostExecute(result);
        if (result == null)
        {
            return;
        }
        if (result.callback == null)
        {
            return;
        }
        // The callback receives the stored JSON object itself, which every non-null TaskResult
        // returned by doInBackground has set.
        result.callback.onResult(result.result);
    }

    /**
     * Builds the err_info-only reply used for the offline and I/O-failure cases; having no err_no
     * sets it apart from the HTTP-status replies.
     */
    private com.wellebex.gmubase.network.LightRequestHelper.TaskResult errorResult(com.wellebex.gmubase.network.LightRequestHelper.TaskResult taskResult, com.wellebex.gmubase.network.LightRequestCallback callback, String info)
    {
        org.json.JSONObject jo = new JSONObject();
        try
        {
            jo.put("err_info", info);
        }
        catch (org.json.JSONException e)
        {
            e.printStackTrace();
        }
        taskResult.result = jo;
        taskResult.callback = callback;
        return taskResult;
    }
}
