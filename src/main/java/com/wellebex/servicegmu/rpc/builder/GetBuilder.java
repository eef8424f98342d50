/*
 * Builds GET RequestCalls. Params are merged into the url's query string with Android's Uri
 * builder, then the url, tag, headers and params go to GetRequest; the builder's id is not passed
 * on.
 */
package com.wellebex.servicegmu.rpc.builder;

import android.net.Uri;

import com.wellebex.servicegmu.rpc.request.GetRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.util.Map;

/** GET：参数拼到地址的查询串上 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new GetRequest(url, tag, headers, params, timeout).build();
    }

    protected String appendParams(String url, Map<String, String> params) {
        // Returns the url unchanged when there is nothing to add, so it is not re-serialized
        // through Uri.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }
}
