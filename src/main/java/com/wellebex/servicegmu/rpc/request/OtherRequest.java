/*
 * Request for PUT, DELETE, PATCH and HEAD. buildRequestBody picks the body: an explicit
 * RequestBody first, otherwise content as text/plain UTF-8, otherwise no body for DELETE and HEAD
 * and an empty text body for the other methods. buildRequest then applies the method to the shared
 * builder.
 */
package com.wellebex.servicegmu.rpc.request;

import android.text.TextUtils;

import com.wellebex.servicegmu.RpcManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** PUT / DELETE / PATCH / HEAD 请求 */
public class OtherRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private RequestBody requestBody;
    private String method;
    private String content;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> headers, Map<String, String> params, int timeout, int id) {
        super(url, tag, headers, params, timeout, id);
        this.requestBody = requestBody;
        this.method = method;
        this.content = content;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // DELETE with content "x" skips this early return, so the content becomes the body and
        // delete(body) is used below.
        if (requestBody == null && TextUtils.isEmpty(content) && method.equals(RpcManager.METHOD.DELETE)) {
            return null;
        }
        if (requestBody == null && TextUtils.isEmpty(content) && method.equals(RpcManager.METHOD.HEAD)) {
            return null;
        }
        if (requestBody == null && !TextUtils.isEmpty(content)) {
            requestBody = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        // Any method other than DELETE or HEAD that still has no body gets here; for example, PUT
        // with no content gets a zero-length text body.
        if (requestBody == null && !method.equals(RpcManager.METHOD.DELETE) && !method.equals(RpcManager.METHOD.HEAD)) {
            requestBody = RequestBody.create(MEDIA_TYPE_PLAIN, "");
        }
        return requestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // A method string that matches none of these branches leaves okhttp's default GET on the
        // builder.
        if (method.equals(RpcManager.METHOD.PUT)) {
            builder.put(requestBody);
        } else if (method.equals(RpcManager.METHOD.DELETE)) {
            if (requestBody == null) builder.delete();
            else builder.delete(requestBody);
        } else if (method.equals(RpcManager.METHOD.HEAD)) {
            // HEAD never carries a body, so anything built above is not used.
            builder.head();
        } else if (method.equals(RpcManager.METHOD.PATCH)) {
            builder.patch(requestBody);
        }
        return builder.build();
    }
}
