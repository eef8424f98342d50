/*
 * Opens a TLS socket for the base channel, presenting a client key store carried in the network
 * address and checking the server through SslTrustManager. connectSsl returns true only when the
 * TCP connect and the TLS handshake both finish. Every failure path returns false and leaves a
 * socket, possibly unconnected, in the socket field.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.net.NetworkService;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class SslChannel extends NetChannel {
	public SslChannel(NetworkService service) {
        super(service);
    }

    @Override
    protected boolean connectSsl() {
        // Assigned first, so an early return never leaves an older socket in the field.
        this.socket = new Socket();
        try {
            if (this.useAlternate)
                networkAddr = alternateAddr;
            InetSocketAddress address = new InetSocketAddress(networkAddr.getHost(), networkAddr.getProxyPort() & 0xFFFF);
            SSLContext context = SSLContext.getInstance("TLS");
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // The key store bytes come from the address's send key, and the username serves as
            // both the store password and the key password.
            byte[] keyStoreBytes = networkAddr.getSendKey();
            // Missing key material fails before any network activity.
            if (keyStoreBytes == null)
                return false;
            ByteArrayInputStream stream = new ByteArrayInputStream(keyStoreBytes);
            keyStore.load(stream, networkAddr.getUsername().toCharArray());
            stream.close();
            keyManagerFactory.init(keyStore, networkAddr.getUsername().toCharArray());
            context.init(keyManagerFactory.getKeyManagers(), new TrustManager[]{new SslTrustManager(this)}, null);
            // Replaces the placeholder socket; it stays unconnected until connect is called below.
            this.socket = (SSLSocket) context.getSocketFactory().createSocket();
            // drop cipher suites using Diffie-Hellman key exchange, except ECDHE
            String[] enabledCipherSuites = ((SSLSocket) this.socket).getEnabledCipherSuites();
            ArrayList list = new ArrayList();
            for (int i = 0; i < enabledCipherSuites.length; i++) {
                // Any suite whose name contains "DH" is removed, which also drops ECDH
                // suites; ECDHE suites are kept.
                if (enabledCipherSuites[i].contains("DH") && !enabledCipherSuites[i].contains("ECDHE_"))
                    continue;
                // For example, TLS_DHE_RSA_WITH_AES_128_GCM_SHA256 is skipped, while
                // TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 and TLS_RSA_WITH_AES_128_CBC_SHA are kept.
                list.add(enabledCipherSuites[i]);
            }
            String[] suites = new String[list.size()];
            for (int m = 0; m < list.size(); m++)
                suites[m] = ((String) list.get(m));
            ((SSLSocket) this.socket).setEnabledCipherSuites(suites);
            // Set before connect, so the 10-second read limit also bounds the handshake reads.
            this.socket.setSoTimeout(10000);
            this.socket.connect(address, 10000);
            this.socket.setTcpNoDelay(true);
            // A handshake failure is printed and returns false, leaving the TCP connection open in
            // the socket field.
            if (this.socket.isConnected()) {
                try {
                    ((SSLSocket) this.socket).startHandshake();
                } catch (Exception e) {
                    System.out.println("SSL握手失败！---->" + e.toString());
                    e.printStackTrace();
                    return false;
                }
                System.out.println("SSL握手成功！---->");
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any other failure, such as the BKS key store type being unavailable or a wrong
            // password, is printed and yields false.
            System.out.println("devuser----SSL链接失败！---->" + e.toString());
        }
        return false;
    }
}
