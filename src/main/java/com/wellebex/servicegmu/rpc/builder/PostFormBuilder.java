/*
 * Builds a PostFormRequest, which sends the collected params as form fields in the POST body
 * rather than in the url.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.PostFormRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

/** 表单 POST */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, headers, params, timeout, id).build();
    }
}
