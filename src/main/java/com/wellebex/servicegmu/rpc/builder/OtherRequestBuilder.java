/*
 * Builder for requests whose HTTP method is fixed when it is constructed. build() passes both body
 * choices, a prepared RequestBody and a content string, to OtherRequest, which decides between
 * them.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OtherRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import okhttp3.RequestBody;

/** PUT / DELETE / PATCH 请求 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private RequestBody requestBody;
    private String method;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * This overload takes text; OtherRequest uses it only when no RequestBody was set, and wraps
     * it as text/plain UTF-8.
     */
    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new OtherRequest(requestBody, content, method, url, tag, headers, params, timeout, id).build();
    }
}
