/*
 * Wraps one HttpURLConnection per request for a native caller. createHttpRequest opens the
 * connection and, for HTTPS, installs a socket factory and hostname verifier. setRawHeader adds
 * headers, then get or post runs the exchange on a new thread. The worker reports status, error
 * code and body to the native httpRequestFinished along with the qtObjectPtr given at creation.
 * close and the worker share the closed flag under a lock on TAG, so no report is sent after close
 * returns.
 */
package com.qualerex.tool;

import android.annotation.SuppressLint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private HttpURLConnection connection = null;
    /**
     * Opaque value handed back unchanged in the native callback; this class never reads its
     * contents.
     */
    private String qtObjectPtr = "0";
    private boolean closed = false;
    private HttpRequest(HttpURLConnection connection, String qtObjectPtr) {
        this.connection = connection;
        this.qtObjectPtr = qtObjectPtr;
    }

    /**
     * Returns null after printing the stack trace when the URL is malformed or opening fails.
     * Headers must be set before get or post, because request properties can't change once connect
     * has run.
     */
    static HttpRequest createHttpRequest(String url, String qtObjectPtr) {
        try {
            URL u = new URL(url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            if (c instanceof HttpsURLConnection) {
                HttpsURLConnection secureCon = (HttpsURLConnection) c;
                secureCon.setSSLSocketFactory(getTrustedFactory());
                secureCon.setHostnameVerifier(getTrustedVerifier());
            }
            return new HttpRequest(c, qtObjectPtr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    void setRawHeader(String header, String value) {
        connection.setRequestProperty(header, value);
    }

    void get() {
        sendHttpRequestAsync("", false);
    }

    void post(String data) {
        sendHttpRequestAsync(data, true);
    }

    /**
     * Copies the connection into a final local for the anonymous Runnable. Each call starts a
     * fresh thread, and the callback runs on that thread, not the caller's.
     */
    private void sendHttpRequestAsync(final String data, final boolean doOutput) {
        final HttpURLConnection c = this.connection;
        new Thread(new Runnable() {
            @Override public void run() {
                sendHttpRequestSync(c, data, doOutput);
            }
        }).start();
    }

    final void sendHttpRequestSync(HttpURLConnection c, String data, boolean doOutput) {
        // Failure defaults: statusCode stays 0 if the exception comes before getResponseCode, and
        // the body stays empty.
        int statusCode = 0;
        int errorCode = 0;
        String responseString = "";
        try {
            c.setRequestMethod(doOutput ? "POST" : "GET");
            c.setConnectTimeout(30 * 1000);
            c. setReadTimeout(60 * 1000);

            if (doOutput) {
                c.setDoOutput(true);
                c.setDoInput(true);
                c.setUseCaches(false);
            }

            c.connect();

            // The body is written after connect; getBytes uses the platform default charset, while
            // the reply is decoded as UTF-8.
            if (doOutput) {
                OutputStream out = c.getOutputStream();
                out.write(data.getBytes());
                out.flush();
                out.close();
            }

            statusCode = c.getResponseCode();

            // For an error status such as 404, getInputStream throws, so the callback gets
            // statusCode 404, errorCode 99 and an empty body.
            InputStream in = c.getInputStream();

            byte [] buf = new byte[1024];

            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

            // Reads in 1024-byte chunks until read returns -1; a 2500-byte body could arrive as
            // 1024, 1024 and 452 bytes.
            for(int count = -1; (count = in.read(buf)) != -1; ) {
                byteStream.write(buf, 0, count);
            }

            responseString = new String(byteStream.toByteArray(), Charset.forName("utf-8"));

            in.close();

            c.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            final String msg = "sendHttpRequestSync ex:" + e.toString();
            MeetingTool.javaLog(MeetingTool.LOG_LEVEL.WARN, msg);
            // error codes: 3 host or service name error, 4 timeout, 99 other
            if (e instanceof UnknownHostException ||
                    e instanceof UnknownServiceException ||
                    e instanceof MalformedURLException) {
                errorCode = 3;
            } else if (e instanceof SocketTimeoutException) {
                errorCode = 4;
            } else {
                errorCode = 99;
            }
        }

        // Checked under the same lock that close uses, so a report either finishes before close
        // sets the flag or is dropped.
        synchronized (TAG) {
            if (!closed) {
                httpRequestFinished(qtObjectPtr, statusCode, errorCode, responseString);
            }
        }
    }

    void close() {
        synchronized(TAG) {
            closed = true;
        }
        // Disconnect runs outside the lock; a worker still reading may then throw, and its report
        // is dropped because closed is already true.
        this.connection.disconnect();
    }

    private static SSLSocketFactory TRUSTED_FACTORY;
    private static HostnameVerifier TRUSTED_VERIFIER;

    /**
     * Despite its name, every check goes to the platform's default X509 trust manager, taken from
     * a TrustManagerFactory initialised with a null KeyStore, which means the system's default
     * trusted certificates.
     */
    private static class TrustAllManager implements X509TrustManager { //创建信任管理器，该类对象trustAllManager总是要作为SSL上下文初始化的参数
        private final X509TrustManager delegate;

        TrustAllManager() throws GeneralSecurityException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager t : tmf.getTrustManagers()) {
                if (t instanceof X509TrustManager) {
                    found = (X509TrustManager) t;
                    break;
                }
            }
            // Construction fails if the factory offers no X509TrustManager; getTrustedFactory
            // catches that.
            if (found == null) {
                throw new GeneralSecurityException("No X509TrustManager available");
            }
            delegate = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory getTrustedFactory() throws IOException {
        // Built lazily on first use and cached; if building throws, the exception is swallowed,
        // the field stays null, and the next call tries again.
        if (TRUSTED_FACTORY == null) {
            try {
                TrustManager[] tm = {new TrustAllManager()};
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                sslcontext.init(null, tm, new SecureRandom());
                TRUSTED_FACTORY = sslcontext.getSocketFactory();
            } catch (Exception e) {

            }
        }
        return TRUSTED_FACTORY;
    }


    private static HostnameVerifier getTrustedVerifier() {
        if (TRUSTED_VERIFIER == null) {
            TRUSTED_VERIFIER = new HostnameVerifier() {

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegates each check to the default HttpsURLConnection verifier, read at
                    // verification time.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };
        }
        return TRUSTED_VERIFIER;
    }

    private native void httpRequestFinished(String qtObjectPtr, int statusCode, int errorCode, String responseString);
}
