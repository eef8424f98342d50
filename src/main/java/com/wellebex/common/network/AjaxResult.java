/*
 * Turns an OkHttp reply into one call of OnSuccess or OnFailure. The reply is first read and
 * closed, then checked for a 2xx status, parsed with fastjson and checked for an error code. Every
 * failure path reports code -1 except a server error code, which is passed on.
 */
package com.wellebex.common.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A web API callback that reads the reply as JSON: a reply with error_no (or code) 0 or absent
 * goes to OnSuccess with its "data" object (the whole reply when there is none); anything else,
 * and network failures, go to OnFailure.
 */
public abstract class AjaxResult implements Callback {

    public abstract void OnSuccess(JSONObject serverReturnJson);

    public abstract void OnFailure(ReturnCode returnCode);

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures carry code -1 and the exception's message, which may be null.
        OnFailure(new ReturnCode(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read into a string before close() because closing releases the stream. A
        // missing body becomes an empty string.
        String body = response.body() == null ? "" : response.body().string();
        int http = response.code();
        response.close();
        // A non-2xx status is rejected before parsing, so an error page is never read as JSON.
        if (http < 200 || http >= 300) {
            OnFailure(new ReturnCode(-1, "HTTP " + http));
            return;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(body);
        } catch (RuntimeException e) {
            OnFailure(new ReturnCode(-1, "bad reply"));
            return;
        }
        if (json == null) {
            OnFailure(new ReturnCode(-1, "empty reply"));
            return;
        }
        // error_no takes precedence over code, and a reply with neither counts as success.
        // Example: {"error_no":"-5","error_info":"x"} goes to OnFailure with the parsed -5, while
        // {"code":"0","data":{}} goes to OnSuccess.
        String no = json.containsKey("error_no") ? json.getString("error_no") : json.getString("code");
        if (no != null && !"0".equals(no)) {
            String info = json.containsKey("error_info") ? json.getString("error_info") : json.getString("message");
            OnFailure(new ReturnCode(com.wellebex.common.utils.Tool.parseInt(no, -1), info));
            return;
        }
        JSONObject data = json.getJSONObject("data");
        // Without a "data" object the whole reply, including its code fields, is passed to
        // OnSuccess.
        OnSuccess(data != null ? data : json);
    }
}
