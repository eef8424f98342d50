/*
 * Callback that WinnerNetManager posts to the main Looper with each reply.
 */
package com.wellebex.common.network.http;

/**
 * Gets the reply of a web API request sent through WinnerNetManager (on the main thread).
 */
public interface HttpNetworkListener {
    void onResponse(HsHttpResponse response);
}
