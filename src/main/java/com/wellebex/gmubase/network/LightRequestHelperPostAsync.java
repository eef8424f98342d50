/*
 * Turns one signed JSON POST into exactly one JSONObject for the caller, however the request ends.
 * doInBackground takes the URL, callback and body from the params array, gets a signed URL from
 * the shared LightRequestHelper, writes the body, and then reads either the success stream or the
 * error stream. Each outcome is stored in a TaskResult: HTTP success, HTTP error, an unparsable
 * reply or a thrown exception. onPostExecute then hands that TaskResult's result to its callback.
 * The NetworkManager check only seeds an error value and does not stop the request.
 */
package com.wellebex.gmubase.network;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a signed JSON POST off the main thread and hands the parsed reply to the caller's callback
 * on the main thread. Params must be URL, callback, then request body (body may be null).
 */
class LightRequestHelperPostAsync extends AsyncTask<Object, Void, LightRequestHelper.TaskResult> {
    /**
     * Outer helper that signs URLs and owns the TaskResult inner class; every result object here
     * is created through it.
     */
    final LightRequestHelper helper;

    LightRequestHelperPostAsync(LightRequestHelper helper) {
        this.helper = helper;
    }

    /**
     * Always returns a non-null result; every failure path becomes a JSON object with err_no and
     * err_info rather than an exception.
     */
    protected LightRequestHelper.TaskResult doInBackground(Object... params) {
        // These casts run before the try block, so params in the wrong order throw
        // ClassCastException. A params array shorter than three throws
        // ArrayIndexOutOfBoundsException. Neither is turned into an error JSON.
        URL url = (URL)params[0];
        LightRequestCallback lightRequestCallback = (LightRequestCallback)params[1];
        JSONObject requestBody = (JSONObject)params[2];
        HttpURLConnection httpURLConnection = null;
        // TaskResult is an inner class of LightRequestHelper, hence the helper.new form; whichever
        // branch runs below fills its result and callback.
        LightRequestHelper.TaskResult taskResult = this.helper.new TaskResult();
        // The offline result set here is not returned early: the request below still runs and its
        // outcome overwrites this one, so the "network not connect" object only survives if
        // nothing later assigns result.
        if (!NetworkManager.getInstance().isNetworkConnected()) {
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("err_no", -1);
                errorObject.put("err_info", "network not connect");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            taskResult.result = errorObject;
            taskResult.callback = lightRequestCallback;
        }
        try {
            // The signature is computed over the original URL and body, so the body sent below
            // must be exactly this requestBody or the server-side check would not match.
            String signatureUrl = this.helper.getSignatureUrl("POST", url.toString(), requestBody);
            // The connection is opened on the signed URL returned above, not on url itself.
            httpURLConnection = (HttpURLConnection)(new URL(signatureUrl)).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            // Five-second read and connect limits; a timeout surfaces as an IOException and is
            // reported as err_no -1 "IOException!".
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("accept", "application/json");
            httpURLConnection.setRequestProperty("charset", "UTF-8");
            // All request properties must be set before this call, because HttpURLConnection
            // rejects header changes once it is connected.
            httpURLConnection.connect();
            // With a null body nothing is written, so the POST goes out with an empty payload.
            if (requestBody != null) {
                PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
                // The JSON text becomes bytes in the default charset and is rebuilt as a UTF-8
                // String, then PrintWriter encodes it again with its own default. On Android the
                // default charset is UTF-8, so the text arrives unchanged.
                printWriter.write(new String(requestBody.toString().getBytes(), "UTF-8"));
                printWriter.flush();
                // Closing the writer also closes the connection's output stream, which ends the
                // request body.
                printWriter.close();
            } 
            // 200 and 202 count as success; any other status, including 201, is read from the
            // error stream instead.
            if (httpURLConnection.getResponseCode() != 200 && httpURLConnection.getResponseCode() != 200 && httpURLConnection.getResponseCode() != 202) {
                // getErrorStream may be null when the server sent no body, which is why the status
                // line message is used as a fallback below.
                InputStream errorStream = httpURLConnection.getErrorStream();
                if (errorStream != null) {
                    // Lines are concatenated without their line breaks; for JSON this only removes
                    // whitespace between tokens.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            stringBuffer.append(line);
                            continue;
                        } 
                        break;
                    } 
                    String response = stringBuffer.toString();
                    JSONObject replyJson;
                    try {
                        // A body that is not valid JSON is not dropped: it is wrapped as err_no =
                        // HTTP status and err_info = the raw text.
                        replyJson = new JSONObject(response);
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                        replyJson = new JSONObject();
                        try {
                            // Example: a 500 reply carrying an HTML page gives err_no 500 and
                            // err_info set to the whole page text.
                            replyJson.put("err_no", httpURLConnection.getResponseCode());
                            replyJson.put("err_info", response);
                        } catch (JSONException jSONException1) {
                            jSONException1.printStackTrace();
                        } 
                    } 
                    taskResult.result = replyJson;
                    taskResult.callback = lightRequestCallback;
                    errorStream.close();
                } else {
                    // With no error body, err_no is the status code and err_info the reason
                    // phrase, e.g. 404 with the server's status text.
                    JSONObject errorObject = new JSONObject();
                    try {
                        errorObject.put("err_no", httpURLConnection.getResponseCode());
                        errorObject.put("err_info", httpURLConnection.getResponseMessage());
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    } 
                    taskResult.result = errorObject;
                    taskResult.callback = lightRequestCallback;
                } 
            } else {
                // Only 200 and 202 reach this branch; the body is read line by line the same way
                // as the error stream above.
                InputStream inputStream = httpURLConnection.getInputStream();
                if (inputStream != null) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            stringBuffer.append(line);
                            continue;
                        } 
                        break;
                    } 
                    String response = stringBuffer.toString();
                    JSONObject replyJson;
                    try {
                        // Same wrapping on success: a 200 reply with a non-JSON body still reaches
                        // the callback, but shaped like an error with err_no 200.
                        replyJson = new JSONObject(response);
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                        replyJson = new JSONObject();
                        try {
                            replyJson.put("err_no", httpURLConnection.getResponseCode());
                            replyJson.put("err_info", response);
                        } catch (JSONException jSONException1) {
                            jSONException1.printStackTrace();
                        } 
                    } 
                    taskResult.result = replyJson;
                    taskResult.callback = lightRequestCallback;
                    inputStream.close();
                } else {
                    JSONObject errorObject = new JSONObject();
                    try {
                        errorObject.put("err_no", httpURLConnection.getResponseCode());
                        errorObject.put("err_info", httpURLConnection.getResponseMessage());
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    } 
                    taskResult.result = errorObject;
                    taskResult.callback = lightRequestCallback;
                } 
            } 
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // UnsupportedEncodingException is a subclass of IOException, so it has to be caught
            // first. The different err_info texts are the only way the callback can tell the two
            // apart, since both use err_no -1.
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("err_no", -1);
                errorObject.put("err_info", "UnsupportedEncodingException!");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            } 
            taskResult.result = errorObject;
            taskResult.callback = lightRequestCallback;
            unsupportedEncodingException.printStackTrace();
        } catch (IOException iOException) {
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("err_no", -1);
                errorObject.put("err_info", "IOException!");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            } 
            taskResult.result = errorObject;
            taskResult.callback = lightRequestCallback;
            iOException.printStackTrace();
        } catch (Exception exception) {
            // Any other exception also becomes err_no -1, so doInBackground never throws. An
            // example is a NullPointerException from url.toString() when the URL param is null.
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("err_no", -1);
                errorObject.put("err_info", "Unknow exception!");
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            } 
            taskResult.result = errorObject;
            taskResult.callback = lightRequestCallback;
            exception.printStackTrace();
        } finally {
            // Runs on every path, so the connection is released even when reading the response
            // throws.
            if (httpURLConnection != null)
                httpURLConnection.disconnect(); 
        }
        // Every path through the try or the catches sets both result and callback, so
        // onPostExecute always has something to deliver.
        return taskResult;
    }

    protected void onPostExecute(LightRequestHelper.TaskResult taskResult) {
        super.onPostExecute(taskResult);
        // A result without a callback is silently discarded.
        if (taskResult != null && taskResult.callback != null) {
            // onPostExecute runs on the main thread, so the callback can touch UI; it sees the
            // result before the result is logged.
            taskResult.callback.onResult(taskResult.result);
            if (taskResult.result != null)
                LogUtils.d("LightRequestHelper", "response=" + taskResult.result.toString()); 
        } 
    }
}
