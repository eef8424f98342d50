/*
 * Accepts every hostname during the TLS handshake, so requests sent straight to an IP address are
 * not rejected on a name mismatch.
 */
package com.wellebex.servicegmu.rpc.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验：请求按IP直连，所有主机名都放行
 */
public class HttpsHostnameVerifier implements HostnameVerifier{

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return true;
    }
}
