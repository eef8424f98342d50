/*
 * Delegates each hostname check to the default verifier that HttpsURLConnection held when this
 * class was first initialized.
 */
package com.wellebex.armo.sdk.impl.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HttpsHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once at class initialization, so installing an instance as the default afterwards
     * does not make verify call itself.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    final HttpsChannel channel;

    HttpsHostnameVerifier(HttpsChannel channel) {
        this.channel = channel;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
