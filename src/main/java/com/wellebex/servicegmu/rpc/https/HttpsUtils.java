/*
 * Builds the SSLSocketFactory and X509TrustManager pair that an okhttp client's SSL setup takes.
 * getSslSocketFactory loads the given certificate streams into an in-memory KeyStore and makes
 * trust managers from it. It can also load a BKS client key store so a client certificate can be
 * offered. When no certificates are given, it uses the platform's default trust managers instead.
 * Any failure is rethrown as AssertionError, so callers face no checked exception but must pass
 * valid streams and a correct password.
 */
package com.wellebex.servicegmu.rpc.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 构造 okhttp 用的 SSLSocketFactory：给了证书就只信这些证书，没给就用系统默认的信任库。
 */
public class HttpsUtils {

    /**
     * The two are returned together because okhttp's sslSocketFactory setter takes the trust
     * manager along with the factory.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            X509TrustManager trustManager = chooseTrustManager(trustManagers);
            // trustManager is null when no certificates were given or when none of the managers is
            // X.509, and the default trust store takes over in either case.
            if (trustManager == null) {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                trustManager = chooseTrustManager(tmf.getTrustManagers());
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The same trustManager goes into the context and into the result, so the pair stays
            // consistent. Null keyManagers means no client certificate is offered, and the null
            // SecureRandom selects the default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) throws Exception {
        // Null here makes the caller fall back to the default trust store.
        if (certificates == null || certificates.length <= 0) return null;
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty store so entries can be added to it.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases are just positions, "0", "1" and so on, so every certificate gets its own
            // entry.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
            try {
                // The streams are closed here after parsing, so callers can't reuse them.
                if (certificate != null) certificate.close();
            } catch (IOException ignored) {
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        return tmf.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        // Client keys are optional: a null stream or a null password skips them.
        if (bksFile == null || password == null) return null;
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password opens the store and unlocks its private keys.
        kmf.init(clientKeyStore, password.toCharArray());
        return kmf.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        if (trustManagers == null) return null;
        for (TrustManager trustManager : trustManagers) {
            // The first X509TrustManager found is the one used.
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }
}
