/*
 * Immutable reply record built by WinnerNetManager; a null body becomes "", and a failed request,
 * with HTTP code 0, always counts as unsuccessful.
 */
package com.wellebex.common.network.http;

/**
 * The reply to a web API request: the status of the packet sent (so a listener can tell its
 * requests apart), the HTTP code and the body text. A failed request has HTTP code 0 and the error
 * text as body.
 */
public class HsHttpResponse {

    private final int status;
    private final int httpCode;
    private final String body;

    public HsHttpResponse(int status, int httpCode, String body) {
        this.status = status;
        this.httpCode = httpCode;
        this.body = body == null ? "" : body;
    }

    public int getStatus() {
        return status;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public boolean isSuccessful() {
        // Only 200 through 299 count: 204 passes, while 304 and the failure code 0 do not.
        return httpCode >= 200 && httpCode < 300;
    }

    public String getBody() {
        return body;
    }
}
