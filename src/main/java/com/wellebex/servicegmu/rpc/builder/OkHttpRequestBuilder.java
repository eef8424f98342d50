/*
 * Fluent base for all request builders. Each setter stores one value and returns this, cast to the
 * subclass type T, so a chain like url(...).addParams(...).build() keeps the subclass's own
 * methods. Subclasses turn the stored fields into an OkHttpRequest and its RequestCall in build().
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/** 各种请求构造器的公共部分：地址、标签、请求头、参数、编号、超时 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    /**
     * Stays 0 unless id() is called.
     */
    protected int id;
    protected int timeout;

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T timeout(int timeout) {
        this.timeout = timeout;
        return (T) this;
    }

    /**
     * Keeps the caller's map object itself, so a later addHeader writes into that same map.
     */
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        // The map is created on first use and keeps insertion order, so headers are sent in the
        // order they were added; a repeated key replaces the earlier value.
        if (this.headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public T addParams(String key, String val) {
        // Same lazy, insertion-ordered map as addHeader; for GET this order is the order of the
        // query parameters.
        if (this.params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
