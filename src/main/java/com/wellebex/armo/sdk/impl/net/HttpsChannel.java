/*
 * Follows the same request flow as HttpChannel, but over HTTPS and to the address's proxy backup
 * port. Each send becomes a pooled task that POSTs a 4-byte length-prefixed T2 packet to /macs and
 * hands a size-checked reply to the NetworkService. The constructor installs a TLS socket factory
 * built on HttpsTrustManager, plus an HttpsHostnameVerifier, as HttpsURLConnection's process-wide
 * defaults. These defaults then govern every HttpsURLConnection created afterwards in the process,
 * not only this channel's. connect must be called before tasks execute, since each task opens
 * baseUrl, and createPool must be called before any send.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public class HttpsChannel extends NetworkConnection {
    /**
     * Rebuilt by each connect; tasks read it when they run, not when they are queued.
     */
    URL baseUrl = null;
    private HostnameVerifier hostnameVerifier;
    /**
     * Null until createPool is called and again after closePool.
     */
    ThreadPoolExecutor executor = null;
    private X509TrustManager trustManager;

    public HttpsChannel(NetworkService service) {
        super(service);
        // Created before the SSL context, so the context's only trust manager is this instance.
        this.trustManager = new HttpsTrustManager(this);
        // Constructing the verifier first initializes its class, which captures the current
        // default verifier before this constructor replaces the default.
        this.hostnameVerifier = new HttpsHostnameVerifier(this);
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            // A GeneralSecurityException from getInstance or init is swallowed and leaves context
            // null.
            context.init(null, new X509TrustManager[]{this.trustManager}, new SecureRandom());
        } catch (GeneralSecurityException e) {
        }
        // Without a context, the existing default socket factory stays in place, while the
        // verifier and request property are still installed.
        if (context != null)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(this.hostnameVerifier);
        HttpsURLConnection.setDefaultRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public void closePool() {
        if (this.executor == null)
            return;
        // Queued requests returned by shutdownNow are dropped without any onError call.
        this.executor.shutdownNow();
        this.executor = null;
    }

    @Override
    public void connect(NetworkAddr addr) throws NetworkException {
        try {
            // The proxy backup port is masked to 0..65535, so a value such as -8 becomes 65528.
            this.baseUrl = new URL("https://" + addr.getHost() + ":" + (addr.getProxyBackupPort() & 0xFFFF) + "/macs");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        super.connect(addr);
    }

    @Override
    public void createPool() {
        // Three core threads and up to six once the 20-slot queue is full; when the pool is
        // saturated, the oldest queued request is discarded silently.
        this.executor = new ThreadPoolExecutor(3, 6, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue(20), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public void onConnectionLost() {
        // Retries with the address held in networkAddr.
        reconnect();
    }

    @Override
    public void reconnect() {
        try {
            connect(this.networkAddr);
            return;
        } catch (NetworkException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendEvent(Object object) {
        if ((object instanceof Object)) {
            // Throws ClassCastException for any object that is not an INetworkEvent.
            INetworkEvent event = (INetworkEvent) INetworkEvent.class.cast(object);
            byte[] packet = null;
            try {
                // 4-byte length prefix followed by the event body
                byte[] tempByte = ((IEvent) IEvent.class.cast(event)).toBytes();
                // For example, a 3-byte body yields a 7-byte packet, with the length prefix at
                // offsets 0 to 3 and the body at offsets 4 to 6.
                packet = new byte[tempByte.length + 4];
                System.arraycopy(tempByte, 0, packet, 4, tempByte.length);
                System.arraycopy(T2Protocol.encode(tempByte.length), 0, packet, 0, 4);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            RequestTask task = new RequestTask(packet);
            task.setRequestId(event.getEventId());
            // Submitted asynchronously, so sendEvent returns before any network activity.
            this.executor.execute(task);
        }
    }

    @Override
    public void sendPacket(int id, byte[] packet) {
        RequestTask task = new RequestTask(packet);
        this.executor.execute(task);
    }

    @Override
    public boolean stop() {
        this.running = false;
        closePool();
        return true;
    }

    final class RequestTask implements Runnable {
        private byte[] payload = null;
        private int requestId = 0;

        public RequestTask(byte[] payload) {
            this.payload = payload;
        }

        public final void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            // An offline device is reported as -10400 without any connection attempt.
            if (!NetworkUtils.isNetworkConnected()) {
                HttpsChannel.this.service.onError(this.requestId, -10400, ErrorUtils.getErrorMessage(-10400));
                return;
            }

            try {
                HttpsURLConnection connection = (HttpsURLConnection) HttpsChannel.this.baseUrl.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Length", String.valueOf(this.payload.length));
                // Read timeout from DtkConfig in milliseconds; connect timeout fixed at 5000 ms.
                connection.setReadTimeout(DtkConfig.getInstance().getTimeout());
                connection.setConnectTimeout(5000);

                OutputStream outputStream;
                try {
                    // The TCP connect and TLS handshake happen when the output stream is opened,
                    // so a connect timeout here marks the service disconnected and reports -10500.
                    outputStream = connection.getOutputStream();
                } catch (SocketTimeoutException e) {
                    HttpsChannel.this.service.setConnected(false);
                    HttpsChannel.this.service.onError(this.requestId, -10500, ErrorUtils.getErrorMessage(-10500));
                    return;
                }
                outputStream.write(this.payload);
                outputStream.flush();

                // Sent bytes are counted only after a complete write and flush.
                HttpsChannel.this.service.addSentBytes(this.payload.length);

                try {
                    // Sends the request and waits for the status line under the read timeout.
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        String responseMessage = connection.getResponseMessage();
                        // Non-200 replies report the HTTP status code and reason phrase.
                        HttpsChannel.this.service.onError(this.requestId, responseCode, responseMessage);
                        return;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream(65536);
                    InputStream inputStream = connection.getInputStream();
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream; a failed read is printed, and the
                            // partial data is still checked below.
                            if (read <= 0) break;
                            stream.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                    	e.printStackTrace();
                    } finally {
                        inputStream.close();
                    }
                    byte[] data = stream.toByteArray();
                    HttpsChannel.this.service.addReceivedBytes(data.length);
                    // A reply is accepted only when its size equals the decoded prefix plus 4, for
                    // example 7 bytes with prefix 3; it is then passed on with body offset 4.
                    int length = T2Protocol.decodeAt(data, 0);
                    if (data.length == length + 4)
                        HttpsChannel.this.service.onReceive(data, 4);
                    else
                        HttpsChannel.this.service.onError(this.requestId, -1, "数据内容非T2业务报文");
                } catch (SocketTimeoutException e) {
                    // Timeouts while reading the status or body give -10200.
                    HttpsChannel.this.service.onError(this.requestId, -10200, ErrorUtils.getErrorMessage(-10200));
                    return;
                }
            } catch (SocketTimeoutException e) {
                // Timeouts raised outside the inner try also give -10200; this catch precedes the
                // IOException catch because it is a subclass.
                HttpsChannel.this.service.onError(this.requestId, -10200, ErrorUtils.getErrorMessage(-10200));
                return;
            } catch (IOException e) {
                // Other I/O failures, including a TLS handshake rejected by the trust manager or
                // hostname verifier, are reported as -10300.
                HttpsChannel.this.service.onError(this.requestId, -10300, ErrorUtils.getErrorMessage(-10300));
            }
        }
    }
}
