/*
 * Turns an OkHttpRequest into an okhttp Call and runs it either through RpcManager with a callback
 * or synchronously. The chainable timeout setters must be called before buildCall, which reads
 * them, builds the Request and picks either the shared RpcManager client or a copy with those
 * timeouts. getCall, getRequest and cancel see what the last buildCall stored.
 */
package com.wellebex.servicegmu.rpc.request;

import com.wellebex.servicegmu.RpcManager;
import com.wellebex.servicegmu.rpc.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把 OkHttpRequest 变成 okhttp 的 Call；可单独设置超时，再交给 RpcManager 执行。
 */
public class RequestCall {
    private OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    /**
     * Per-call client copy, set only when some timeout is positive.
     */
    private OkHttpClient clone;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Call buildCall(Callback callback) {
        request = generateRequest(callback);
        OkHttpClient client = RpcManager.getInstance().getOkHttpClient();
        int timeout = okHttpRequest.getTimeout();
        // All values are milliseconds. With no setter used and a request timeout of 3000, all
        // three become 3000; any positive setter value turns this fallback off.
        if (readTimeOut <= 0 && writeTimeOut <= 0 && connTimeOut <= 0 && timeout > 0) {
            readTimeOut = writeTimeOut = connTimeOut = timeout;
        }
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            // newBuilder shares the base client's connection pool and dispatcher, so only the
            // positive timeouts differ from the shared client.
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            clone = b.build();
            call = clone.newCall(request);
        } else {
            call = client.newCall(request);
        }
        return call;
    }

    private Request generateRequest(Callback callback) {
        return okHttpRequest.generateRequest(callback);
    }

    public void execute(Callback callback) {
        buildCall(callback);
        if (callback != null) {
            callback.onBefore(request, getOkHttpRequest().getId());
        }
        RpcManager.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Response execute() throws IOException {
        // Blocks the calling thread until the response arrives, and generateRequest receives a
        // null callback.
        buildCall(null);
        return call.execute();
    }

    public void cancel() {
        // Before any buildCall there is no call, so cancelling does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}
