/*
 * POST whose body is a string, encoded in the media type's charset. Null content becomes an empty
 * body, and a null mediaType becomes text/plain UTF-8.
 */
package com.wellebex.servicegmu.rpc.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 以字符串为请求体的 POST，默认 text/plain */
public class PostStringRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, String content, MediaType mediaType, int timeout, int id) {
        super(url, tag, headers, params, timeout, id);
        this.content = content == null ? "" : content;
        this.mediaType = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The string is encoded with the charset named in the media type; if the type names none,
        // UTF-8 is used and added to the type.
        return RequestBody.create(mediaType, content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
