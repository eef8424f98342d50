package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * Receives a result and ignores it.
 */
final class RpcManagerClosure5 implements LightRequestCallback {
    RpcManagerClosure5() {
    }

    @Override
    public void onResult(JSONObject result) {
    }
}
