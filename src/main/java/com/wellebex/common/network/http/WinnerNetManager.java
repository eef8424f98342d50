/*
 * A lazily created singleton posts each WebPacket as a form through OkHttpUtils, then turns
 * success or failure into an HsHttpResponse stamped with the packet's status and posts it through
 * a Handler on the main Looper, so listeners can touch views directly.
 */
package com.wellebex.common.network.http;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.common.network.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Sends web API packets (form POST) and hands each reply to its listener on the main thread.
 */
public class WinnerNetManager {

    private static WinnerNetManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private WinnerNetManager() {
    }

    public static synchronized WinnerNetManager getInstance() {
        if (instance == null) {
            instance = new WinnerNetManager();
        }
        return instance;
    }

    public void send(final WebPacket packet, final HttpNetworkListener listener) {
        OkHttpUtils.postForm(packet.getUrl(), packet.getParams(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure becomes HTTP code 0 with the exception text, and a null message turns
                // into "null" through String.valueOf. The status is read when the callback runs,
                // so a status changed after send shows in the reply.
                deliver(listener, new HsHttpResponse(packet.getStatus(), 0, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Body and code are read and the response closed on the OkHttp thread before the
                // hand-off, so the listener receives only plain values.
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                deliver(listener, new HsHttpResponse(packet.getStatus(), code, body));
            }
        });
    }

    private void deliver(final HttpNetworkListener listener, final HsHttpResponse response) {
        // With no listener nothing is posted, though the request was still sent and its response
        // read.
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(response);
            }
        });
    }
}
