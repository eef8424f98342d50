/*
 * Uses GetBuilder's query-string merging, but builds an OtherRequest with method HEAD, no body and
 * no content. Unlike GetBuilder, it also passes the builder's id.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.request.OtherRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

/** HEAD 请求 */
public class HeadBuilder extends GetBuilder {
    @Override
    public RequestCall build() {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new OtherRequest(null, null, RpcManager.METHOD.HEAD, url, tag, headers, params, timeout, id).build();
    }
}
