package com.wellebex.servicegmu.rpc.https;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.servicegmu.RpcManager;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.util.Date;

import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * The RPC client's host check: RetryAndChangeIpIntercepter sends each request to an address of the gateway, so the
 * check is handed that address, while the gateway's certificate names the gateway's host (RpcManager.LightBaseHost).
 */
public class HttpsHostnameVerifierTest {

    @Test
    public void theGatewayIsReachedByAddressOnlyWithACertificateForItsHost() throws Exception {
        String host = RpcManager.LightBaseHost;
        // The verifier compares against this static, so the test fixes it to the name the good
        // certificate carries; the old value is kept in host.
        RpcManager.LightBaseHost = "gw.example";
        try {
            HttpsHostnameVerifier verifier = new HttpsHostnameVerifier();
            assertTrue(verifier.verify("10.0.0.1", session("gw.example")));
            assertFalse(verifier.verify("10.0.0.1", session("other.example")));
        } finally {
            // Restored in finally so other tests see the original gateway host even when an
            // assertion fails.
            RpcManager.LightBaseHost = host;
        }
    }

    /** A session whose server showed a certificate for name. */
    private static SSLSession session(String name) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        X509V3CertificateGenerator g = new X509V3CertificateGenerator();
        g.setSerialNumber(BigInteger.ONE);
        // Issuer and subject are the same name and the certificate is signed with its own private
        // key, so it is self-signed.
        g.setIssuerDN(new X500Principal("CN=" + name));
        g.setSubjectDN(new X500Principal("CN=" + name));
        // Valid from one minute ago to 86400000 ms (24 hours) ahead, so it is already in force
        // when checked.
        g.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        g.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        g.setPublicKey(pair.getPublic());
        g.setSignatureAlgorithm("SHA256withRSA");
        // The name also goes into the subject alternative name as a DNS entry.
        g.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, name)));
        Certificate[] chain = {g.generate(pair.getPrivate())};
        // A dynamic proxy answers getPeerCertificates with the one-certificate chain; every other
        // SSLSession method returns null.
        return (SSLSession) Proxy.newProxyInstance(HttpsHostnameVerifierTest.class.getClassLoader(),
                new Class<?>[] {SSLSession.class}, (proxy, method, args) -> "getPeerCertificates".equals(method.getName()) ? chain : null);
    }
}
