/*
 * Measures reachability by timing plain TCP connects rather than ICMP pings. Each call runs on a
 * new thread, so the caller never blocks. The target and try count come from the page's JSON. The
 * delay is averaged over successful tries only and sent back through LightJSAPI.callPingBack.
 */
package com.wellebex.obmbase.util;

import com.wellebex.obmbase.JSAPI.LightJSAPI;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Network delay to the address the page gives ({"url": ..., "count": n}): the time of a TCP
 * connection, averaged over count tries; the answer goes back through LightJSAPI.callPingBack
 * as {"url", "delayTime" (ms, -1 when not reached), "lossRate" (%)}.
 */
public class PingUtils {
    private static final int TIMEOUT_MS = 3000;

    public static void ping(final JSONObject json) {
        new Thread() {
            @Override
            public void run() {
                String url = json.optString("url", json.optString("host", ""));
                // count stays between 1 and 10 with a default of 3, so the loss rate division
                // below never sees zero.
                int count = Math.max(1, Math.min(10, json.optInt("count", 3)));
                long total = 0;
                int ok = 0;
                String host = url;
                int port = 80;
                try {
                    if (url.contains("://")) {
                        URI uri = new URI(url);
                        host = uri.getHost();
                        // Only a URL with a scheme is parsed; a bare host is used as it is with
                        // port 80, and a parse failure keeps that same fallback. An explicit port
                        // wins, otherwise https uses 443 and anything else 80.
                        port = uri.getPort() > 0 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
                    }
                } catch (Exception ignored) {
                }
                // A null or empty host skips every try, giving delayTime -1 and lossRate 100. The
                // time includes resolving the host name, which happens when InetSocketAddress is
                // built.
                for (int i = 0; i < count && host != null && host.length() > 0; i++) {
                    long start = System.currentTimeMillis();
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                        total += System.currentTimeMillis() - start;
                        ok++;
                    } catch (Exception ignored) {
                    } finally {
                        try { socket.close(); } catch (Exception ignored) { }
                    }
                }
                try {
                    JSONObject info = new JSONObject();
                    info.put("url", url);
                    info.put("delayTime", ok == 0 ? -1 : total / ok);
                    // Example: count 4 with 3 connects totalling 90 ms gives delayTime 30 and
                    // lossRate (4-3)*100/4 = 25.
                    info.put("lossRate", (count - ok) * 100 / count);
                    LightJSAPI.callPingBack(info);
                } catch (Exception e) {
                    LogFileUtils.writeLog("ping---Exception:" + e.getMessage());
                }
            }
        }.start();
    }
}
