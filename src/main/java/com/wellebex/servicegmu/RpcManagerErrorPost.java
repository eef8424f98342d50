/*
 * Runnable that holds one failed request's Call, exception and id so they can be handed to a
 * Callback later. run() passes the same id to both onError and onAfter, so the caller can match
 * them to the request.
 */
package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.Callback;

import okhttp3.Call;

/**
 * Posts an error to the callback; onAfter always runs after onError, in that order.
 */
class RpcManagerErrorPost implements Runnable {
    final Callback callback;
    final Call call;
    final Exception exception;
    final int id;
    final RpcManager rpcManager;

    RpcManagerErrorPost(RpcManager rpcInstance, Callback callback2, Call call2, Exception e, int id2) {
        rpcManager = rpcInstance;
        callback = callback2;
        call = call2;
        exception = e;
        id = id2;
    }

    public void run() {
        callback.onError(call, exception, id);
        callback.onAfter(id);
    }
}
