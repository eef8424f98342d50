/*
 * POST that sends params as an application/x-www-form-urlencoded body built with okhttp's
 * FormBody.
 */
package com.wellebex.servicegmu.rpc.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** application/x-www-form-urlencoded 的 POST */
public class PostFormRequest extends OkHttpRequest {
    public PostFormRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, int timeout, int id) {
        super(url, tag, headers, params, timeout, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                // Pairs with a null key or value are dropped, so {a: "1", b: null} sends just
                // "a=1".
                if (key != null && params.get(key) != null) {
                    builder.add(key, params.get(key));
                }
            }
        }
        // With no params the body is empty but still carries the form content type.
        return builder.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
