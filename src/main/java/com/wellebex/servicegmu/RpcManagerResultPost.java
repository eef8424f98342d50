/*
 * Runnable that holds one parsed result and its request id, then hands the result to the
 * Callback's onResponse and the same id to onAfter.
 */
package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.Callback;

/**
 * Posts a parsed result; onResponse runs first, then onAfter.
 */
class RpcManagerResultPost implements Runnable {
    final Callback callback;
    final Object object;
    final RpcManager rpcManager;
    final int id;
    RpcManagerResultPost(RpcManager rpcInstance, Callback callback2, Object object2, int id) {
        rpcManager = rpcInstance;
        callback = callback2;
        object = object2;
        this.id = id;
    }

    @Override
    public void run() {
        // Nothing catches exceptions here, so if onResponse throws, onAfter is skipped.
        callback.onResponse(object, id);
        callback.onAfter(id);
    }
}
