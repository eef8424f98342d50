/*
 * Sends a WebInitPacket through WinnerNetManager and, when the reply has a 2xx code and a
 * non-empty access_token, passes the token to the listener on the main thread.
 */
package com.wellebex.common.network.http;

/**
 * Fetches a fresh access token of the web API (cloud server) and hands it to the listener; a
 * failed request hands nothing.
 */
public class CloudServerInitPacket {

    /** Gets the token when it arrives. */
    public interface CloudServerListener {
        void onTokenReceived(String accessToken);
    }

    /**
     * Read when the reply arrives, not when send is called, so a listener set after send but
     * before the reply still gets the token.
     */
    private CloudServerListener listener;

    public void setListener(CloudServerListener listener) {
        this.listener = listener;
    }

    public void send() {
        WinnerNetManager.getInstance().send(new WebInitPacket(), new HttpNetworkListener() {
            @Override
            public void onResponse(HsHttpResponse response) {
                if (!response.isSuccessful()) {
                    return;
                }
                String token = new WebInitPacket(response).getAccessToken();
                if (listener != null && token.length() > 0) {
                    listener.onTokenReceived(token);
                }
            }
        });
    }
}
