/*
 * Collects a string body and its MediaType for PostStringRequest. There null content becomes an
 * empty body and a null mediaType becomes text/plain UTF-8.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.PostStringRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import okhttp3.MediaType;

/** 字符串请求体的 POST */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostStringRequest(url, tag, headers, params, content, mediaType, timeout, id).build();
    }
}
