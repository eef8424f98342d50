/*
 * Builds an OkHttp GET request: the body hook returns null, and the request comes from the
 * inherited builder with get(), after the constructor passes url, tag, headers, params and timeout
 * unchanged to the superclass.
 */
package com.wellebex.servicegmu.rpc.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params,int timeout) {
        super(url, tag, headers, params,timeout);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.get().build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
