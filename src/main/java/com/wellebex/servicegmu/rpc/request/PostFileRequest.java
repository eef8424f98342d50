/*
 * POST whose body is the contents of a File, sent with the given media type or
 * application/octet-stream. The null check on file runs only after the base constructor has
 * already set the url and headers, and it throws IllegalArgumentException.
 */
package com.wellebex.servicegmu.rpc.request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 以文件内容为请求体的 POST，默认 application/octet-stream */
public class PostFileRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private File file;
    private MediaType mediaType;

    public PostFileRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, File file, MediaType mediaType, int timeout, int id) {
        super(url, tag, headers, params, timeout, id);
        this.file = file;
        this.mediaType = mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A body created from a File reads the file when the body is written, not here, so a
        // missing or unreadable file fails during the call itself.
        return RequestBody.create(mediaType, file);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
