/*
 * Accepts a TLS session when OkHttp's standard hostname check passes for either the requested host
 * or RpcManager.LightBaseHost.
 */
package com.wellebex.servicegmu.rpc.https;

import com.wellebex.servicegmu.RpcManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 主机名校验：请求按IP直连（RetryAndChangeIpIntercepter 把域名换成IP），证书按请求的主机名或网关域名校验
 */
public class HttpsHostnameVerifier implements HostnameVerifier{

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        // The LightBaseHost check runs only if the requested-host check fails.
        return OkHostnameVerifier.INSTANCE.verify(hostname, sslSession)
                || OkHostnameVerifier.INSTANCE.verify(RpcManager.LightBaseHost, sslSession);
    }
}
