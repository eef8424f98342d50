/*
 * Reads the whole body as text through body().string(), which consumes it; subclasses still supply
 * onResponse and onError.
 */
package com.wellebex.servicegmu.rpc.callback;

import okhttp3.Response;

/** 把应答体读成字符串的回调 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
