/*
 * LightRequestCallback whose onResult does nothing, for requests whose JSON result the caller
 * doesn't need.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * Receives a result and ignores it.
 */
final class RpcManagerIgnoredResult implements LightRequestCallback {
    RpcManagerIgnoredResult() {
    }

    @Override
    public void onResult(JSONObject result) {
    }
}
