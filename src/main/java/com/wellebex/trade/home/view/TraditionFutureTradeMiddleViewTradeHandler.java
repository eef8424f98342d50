/*
 * Handler that passes trade messages on to the view's network handler.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

/**
 * Replies to a resent entrust confirmation (function 1004) are handled like every other trade
 * reply, by the view's network handler.
 */
class TraditionFutureTradeMiddleViewTradeHandler extends Handler {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewTradeHandler(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // After destroy the message is dropped, so no reply reaches a torn-down view.
        if (view.destroyed) {
            return;
        }
        // Called directly on this handler's thread, without queueing the message again.
        view.networkHandler.handleMessage(msg);
    }
}
