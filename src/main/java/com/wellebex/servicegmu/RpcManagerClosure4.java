package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * Receives a result and ignores it.
 */
final class RpcManagerClosure4 implements LightRequestCallback {
    RpcManagerClosure4() {
    }

    @Override
    public void onResult(JSONObject result) {
    }
}
