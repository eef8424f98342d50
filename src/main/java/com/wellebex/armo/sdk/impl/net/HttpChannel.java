/*
 * Sends length-prefixed T2 packets as HTTP POST bodies to a /macs path on the connected host and
 * port, and hands each reply back to the shared NetworkService. Each send becomes a RequestTask on
 * a small thread pool. connect builds the base URL that every task opens when it runs, so it must
 * be called before tasks execute. createPool must be called before sendEvent or sendPacket,
 * because both submit straight to the executor. A task checks reachability, writes the payload,
 * checks the status code and compares the reply's 4-byte length prefix with its size before
 * passing it on, reporting failures through onError with its request id.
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpChannel extends NetworkConnection {
	/**
	 * Set by connect and read by each RequestTask when it runs, not when it is queued, so a
	 * reconnect also changes the target of tasks still waiting in the queue.
	 */
	URL baseUrl = null;
    /**
     * Null until createPool is called and again after closePool.
     */
    ThreadPoolExecutor executor = null;

    public HttpChannel(NetworkService service) {
        super(service);
        HttpURLConnection.setDefaultRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public void closePool() {
        // Nothing to close when createPool was never called or the pool was already closed.
        if (this.executor == null)
            return;
        // shutdownNow interrupts running requests and returns the queued ones, which are discarded
        // here without any onError call.
        this.executor.shutdownNow();
        this.executor = null;
    }

    @Override
    public void connect(NetworkAddr addr) throws NetworkException {
        try {
            // The port is masked to its low 16 bits, so a value such as -8 becomes 65528 rather
            // than a negative port.
            this.baseUrl = new URL("http://" + addr.getHost() + ":" + (addr.getPort() & 0xFFFF) + "/macs");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        super.connect(addr);
    }

    @Override
    public void createPool() {
        // Three core threads, rising to six only once the 20-slot queue is full, with the extra
        // threads ending after 5 idle seconds; when six are busy and the queue is full, the oldest
        // queued request is dropped without any error report.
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
            // The cast throws ClassCastException for any object that is not an INetworkEvent.
            INetworkEvent event = (INetworkEvent) INetworkEvent.class.cast(object);
            byte[] packet = null;
            try {
                // 4-byte length prefix followed by the event body
                byte[] body = ((IEvent) IEvent.class.cast(event)).toBytes();
                // For example, a 10-byte body gives a 14-byte packet, with the body at offsets 4
                // to 13 and the encoded length 10 at offsets 0 to 3.
                packet = new byte[body.length + 4];
                System.arraycopy(body, 0, packet, 4, body.length);
                // Only the first four bytes returned by T2Protocol.encode are used as the prefix.
                System.arraycopy(T2Protocol.encode(body.length), 0, packet, 0, 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestTask task = new RequestTask(packet);
            task.setRequestId(event.getEventId());
            // Runs asynchronously, so sendEvent returns before the request is made.
            this.executor.execute(task);
        }
    }

    @Override
    public void sendPacket(int id, byte[] packet) {
        RequestTask task = new RequestTask(packet);
        // The id argument is passed on, so errors for this packet are reported with its request id.
        task.setRequestId(id);
        this.executor.execute(task);
    }

    @Override
    public boolean stop() {
        // Always returns true; the running flag is cleared before the pool is shut down.
        this.running = false;
        closePool();
        return true;
    }

    /**
     * One HTTP exchange for one payload; requestId stays 0 unless setRequestId is called before
     * the task runs.
     */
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
            // Checked before opening a connection, so an offline device gets -10400 at once
            // instead of waiting on the connect timeout.
            if (!NetworkUtils.isNetworkConnected()) {
                HttpChannel.this.service.onError(this.requestId, -10400, ErrorUtils.getErrorMessage(-10400));
                return;
            }

            try {
                HttpURLConnection connection = (HttpURLConnection) HttpChannel.this.baseUrl.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Length", String.valueOf(this.payload.length));
                // The read timeout from DtkConfig, in milliseconds, bounds the wait for the status
                // line and body; the connect timeout is fixed at 5000 ms.
                connection.setReadTimeout(DtkConfig.getInstance().getTimeout());
                connection.setConnectTimeout(5000);

                OutputStream outputStream;
                try {
                    // Opening the output stream is where the connection is made, so a connect
                    // timeout lands here and also marks the service as disconnected.
                    outputStream = connection.getOutputStream();
                } catch (SocketTimeoutException e) {
                    HttpChannel.this.service.setConnected(false);
                    HttpChannel.this.service.onError(this.requestId, -10300, ErrorUtils.getErrorMessage(-10300));
                    return;
                }
                outputStream.write(this.payload);
                outputStream.flush();

                // Counted only after the whole payload has been written and flushed without an
                // exception.
                HttpChannel.this.service.addSentBytes(this.payload.length);

                try {
                    // Reading the status code sends the request and waits for the reply, bounded
                    // by the read timeout.
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        String responseMessage = connection.getResponseMessage();
                        // Non-200 replies report the HTTP status and reason phrase in place of an
                        // SDK error code.
                        HttpChannel.this.service.onError(this.requestId, responseCode, responseMessage);
                        return;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream(65536);
                    InputStream inputStream = connection.getInputStream();
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream; if a read throws, the error is
                            // printed and the bytes collected so far are still checked below.
                            if (read <= 0) break;
                            stream.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        inputStream.close();
                    }
                    byte[] data = stream.toByteArray();
                    HttpChannel.this.service.addReceivedBytes(data.length);
                    // The first four bytes hold the body length: a 14-byte reply whose prefix
                    // decodes to 10 goes to onReceive with body offset 4, while a reply of any
                    // other size is reported as error -1.
                    int length = T2Protocol.decodeAt(data, 0);
                    if (data.length == length + 4)
                        HttpChannel.this.service.onReceive(data, 4);
                    else
                        HttpChannel.this.service.onError(this.requestId, -1, "数据内容非T2业务报文");
                } catch (SocketTimeoutException e) {
                    // Timeouts while waiting for the status or the body are reported as -10200.
                    HttpChannel.this.service.onError(this.requestId, -10200, ErrorUtils.getErrorMessage(-10200));
                    return;
                }
            } catch (SocketTimeoutException e) {
                // Timeouts from earlier steps, such as writing the payload, also give -10200; this
                // catch must come before the IOException one, because SocketTimeoutException is a
                // subclass of IOException.
                HttpChannel.this.service.onError(this.requestId, -10200, ErrorUtils.getErrorMessage(-10200));
                return;
            } catch (IOException e) {
                // Any other I/O failure, such as a refused connection or a broken write, is
                // reported as -10500.
                HttpChannel.this.service.onError(this.requestId, -10500, ErrorUtils.getErrorMessage(-10500));
            }
        }
    }
}
