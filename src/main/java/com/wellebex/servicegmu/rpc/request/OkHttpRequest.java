/*
 * Base of all request kinds. The constructor stores the values and prepares one Request.Builder
 * with the url, tag and headers; build() wraps this object in a RequestCall. Later,
 * generateRequest(callback) asks the subclass for a body, lets wrapRequestBody decorate it (the
 * base leaves it unchanged), and has the subclass finish the builder with its HTTP method. Because
 * the builder is created once per request object and already holds the url and headers, every
 * generateRequest call continues from that shared state.
 */
package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.rpc.callback.Callback;
import com.wellebex.servicegmu.rpc.utils.Exceptions;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 一次梁接口请求的描述：地址、标签、请求头、参数；子类给出请求体和请求方法。
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;
    /** 超时（毫秒），<=0 时用客户端的默认值 */
    protected int timeout;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, int timeout) {
        this(url, tag, headers, params, timeout, 0);
    }

    protected OkHttpRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params, int timeout, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.timeout = timeout;
        this.id = id;
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        // Runs inside the base constructor, before any subclass field is assigned, so only the
        // url, tag and headers can be set up at this point.
        initBuilder();
    }

    private void initBuilder() {
        builder.url(url).tag(tag);
        appendHeaders();
    }

    protected abstract RequestBody buildRequestBody();

    /**
     * Hook for subclasses that need the callback while the body is written; the base returns the
     * body unchanged.
     */
    protected RequestBody wrapRequestBody(RequestBody requestBody, final Callback callback) {
        return requestBody;
    }

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest(Callback callback) {
        RequestBody requestBody = buildRequestBody();
        RequestBody wrappedRequestBody = wrapRequestBody(requestBody, callback);
        return buildRequest(wrappedRequestBody);
    }

    protected void appendHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        // With no headers, builder.headers is never called, so the request carries only the
        // headers okhttp adds itself.
        if (headers == null || headers.isEmpty()) return;
        for (String key : headers.keySet()) {
            // Entries with a null key or a null value are skipped instead of being passed to
            // Headers.Builder.
            if (key == null || headers.get(key) == null) continue;
            headerBuilder.add(key, headers.get(key));
        }
        // headers() replaces every header already on the builder rather than adding to them.
        builder.headers(headerBuilder.build());
    }

    public int getId() {
        return id;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }
}
