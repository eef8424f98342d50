/*
 * Appends reqParams to the URL string as a query, signs that URL through the shared
 * LightRequestHelper, and streams the file at filepath as one multipart part named "file". The
 * parsed reply, or an error object, is stored in a TaskResult. onPostExecute passes it to the
 * callback only when that TaskResult's callback was set. Whether the caller hears back depends on
 * which path set that callback.
 */
package com.wellebex.gmubase.network;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one file as multipart/form-data. Params are URL string, callback and optional query
 * parameters.
 */
class LightRequestHelperUploadAsync extends AsyncTask<Object, Void, LightRequestHelper.TaskResult> {
    final LightRequestHelper helper;
    /**
     * Path of the file to send; fixed at construction, separate from the params array.
     */
    final String filepath;

    LightRequestHelperUploadAsync(LightRequestHelper helper, String filepath) {
        this.helper = helper;
        this.filepath = filepath;
    }

    protected LightRequestHelper.TaskResult doInBackground(Object... params) {
        // The URL arrives as a String, not a URL, because query text is appended to it before it
        // is parsed.
        String url = (String)params[0];
        LightRequestCallback lightRequestCallback = (LightRequestCallback)params[1];
        // May be null; then nothing is appended and null is passed on to signing.
        JSONObject reqParams = (JSONObject)params[2];
        LightRequestHelper.TaskResult taskResult = this.helper.new TaskResult();
        // A random UUID serves as the multipart boundary so it cannot plausibly occur inside the
        // file bytes.
        String boundary = UUID.randomUUID().toString();
        try {
            // Append the request parameters to the URL as key=value pairs
            if (reqParams != null) {
                Iterator<String> iterator = reqParams.keys();
                while (iterator.hasNext()) {
                    String str = iterator.next();
                    // Values are percent-encoded as they are appended. The URL string is expected
                    // to already end in ? or &.
                    str = str + "=" + com.wellebex.gmubase.utils.EncodingUtil.percentEncode(reqParams.optString(str));
                    url = url + str + "&";
                } 
            } 
            // Drops the trailing & left by the loop; e.g. "u?a=1&b=2&" becomes "u?a=1&b=2". With
            // no params and no & in the URL it is left as is.
            int lastIndex = url.lastIndexOf("&");
            String requestUrl = lastIndex >= 0 ? url.substring(0, lastIndex) : url;
            // The same reqParams already placed in the query are also passed to signing; the file
            // body is never given to getSignatureUrl.
            String signatureUrl = this.helper.getSignatureUrl("POST", requestUrl, reqParams);
            HttpURLConnection httpURLConnection = (HttpURLConnection)(new URL(signatureUrl)).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            // Thirty-second limits, longer than plain requests, to allow for large file bodies.
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setRequestProperty("accept", "application/json");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("connection", "keep-alive");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            // With a null filepath nothing is sent and taskResult is returned with a null
            // callback, so the caller is never notified.
            if (this.filepath != null) {
                File file = new File(this.filepath);
                // Getting the output stream connects implicitly, so every request property must
                // already be set above.
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("--");
                stringBuffer.append(boundary);
                stringBuffer.append("\r\n");
                // Part header: boundary line, disposition with the file's base name, content type,
                // then a blank line that separates the headers from the file bytes.
                stringBuffer.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
                stringBuffer.append("Content-Type: application/octet-stream; charset=UTF-8\r\n");
                stringBuffer.append("\r\n");
                String partHeader = stringBuffer.toString();
                // getBytes uses the default charset, UTF-8 on Android, so a non-ASCII file name
                // goes out as UTF-8.
                dataOutputStream.write(partHeader.getBytes());
                // A missing or unreadable file throws FileNotFoundException. That is an
                // IOException, so the handler below reports its message as err_info.
                FileInputStream fileInputStream = new FileInputStream(file);
                // Copies in 1024-byte chunks; read returns -1 at end of file, and a short final
                // chunk is written with its exact length.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read != -1) {
                        dataOutputStream.write(buffer, 0, read);
                        continue;
                    } 
                    break;
                } 
                fileInputStream.close();
                // The CRLF ends the file part before the closing boundary, which carries the extra
                // "--" that marks the end of the multipart body.
                dataOutputStream.write("\r\n".getBytes());
                dataOutputStream.write(("--" + boundary + "--\r\n").getBytes());
                // The stream is flushed but left open; getResponseCode below completes the request
                // and reads the status.
                dataOutputStream.flush();
                // 200 or 201 count as success; any other status reports the status line as the
                // error.
                if (httpURLConnection.getResponseCode() == 200 || httpURLConnection.getResponseCode() == 201) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuffer responseBuffer = new StringBuffer();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            responseBuffer.append(line);
                            continue;
                        } 
                        break;
                    } 
                    String response = responseBuffer.toString();
                    try {
                        // The callback is set only if the reply parses; a non-JSON success body
                        // leaves it null and the caller hears nothing.
                        taskResult.result = new JSONObject(response);
                        taskResult.callback = lightRequestCallback;
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    } 
                    inputStream.close();
                } else {
                    // Example: a 413 gives err_no 413 and err_info the server's reason phrase; no
                    // error body is read on this path.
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
        } catch (MalformedURLException malformedURLException) {
            // Thrown by new URL on the signed string. Both this and ProtocolException are
            // IOExceptions, caught ahead of the general handler, so they return null rather than
            // an error object.
            malformedURLException.printStackTrace();
            // Returning null also means onPostExecute skips the callback.
            return null;
        } catch (ProtocolException protocolException) {
            protocolException.printStackTrace();
            return null;
        } catch (IOException iOException) {
            // An IO failure reports the exception message as the error.
            iOException.printStackTrace();
            JSONObject errorObject = new JSONObject();
            try {
                // Only err_info is set, with no err_no; String.valueOf turns a null message into
                // the text "null".
                errorObject.put("err_info", String.valueOf(iOException.getMessage()));
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            taskResult.result = errorObject;
            taskResult.callback = lightRequestCallback;
        } 
        return taskResult;
    }

    protected void onPostExecute(LightRequestHelper.TaskResult taskResult) {
        super.onPostExecute(taskResult);
        // Unlike the JSON POST task, the reply is not logged here.
        if (taskResult != null && taskResult.callback != null)
            taskResult.callback.onResult(taskResult.result); 
    }
}
