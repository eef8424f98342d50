/*
 * Supplies the certificate checks for SslChannel's TLS context by forwarding each call to the
 * platform's default X509 trust manager. The delegate is found once per instance. If none is
 * available, every chain is rejected with a CertificateException and no accepted issuers are
 * reported.
 */
package com.wellebex.armo.sdk.impl.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SslTrustManager implements X509TrustManager {
    final SslChannel channel;
    private final X509TrustManager platformTrustManager;

    SslTrustManager(SslChannel channel) {
        this.channel = channel;
        this.platformTrustManager = loadPlatformTrustManager();
    }

    /**
     * A null KeyStore makes the factory use the platform default trust store; the first
     * X509TrustManager among its results becomes the delegate.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager)
                    return (X509TrustManager) manager;
            }
        } catch (GeneralSecurityException e) {
        }
        // Reached when no X509 manager is offered or the lookup throws, leaving every later check
        // to fail.
        return null;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.platformTrustManager == null)
            throw new CertificateException("No X509 trust manager available");
        this.platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.platformTrustManager == null)
            throw new CertificateException("No X509 trust manager available");
        // A rejection by the delegate propagates as a CertificateException, which aborts
        // startHandshake in SslChannel.
        this.platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        if (this.platformTrustManager == null)
            return new X509Certificate[0];
        // Returns the delegate's issuers; with no delegate, the result is an empty array rather
        // than null.
        return this.platformTrustManager.getAcceptedIssuers();
    }
}
