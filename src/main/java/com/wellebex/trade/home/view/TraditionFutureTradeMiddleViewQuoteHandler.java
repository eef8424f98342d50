/*
 * Receives quote messages for the view, stores the Realtime on it and applies it to the form.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;

/**
 * Quote replies from H5DataCenter (what 3001, the Realtime wrapped in a DataCenterMessage). A
 * fresh quote also fills the price field, so it is applied as a non-push update. Nothing is done
 * after the view is destroyed.
 */
class TraditionFutureTradeMiddleViewQuoteHandler extends Handler {
    /**
     * The view that gets the quote; its destroyed flag gates every message.
     */
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewQuoteHandler(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // The destroyed flag stops late messages from touching widgets after teardown; a null
        // message is ignored the same way.
        if (view.destroyed || msg == null) {
            return;
        }
        // The payload may come wrapped in a DataCenterMessage or bare; both reduce to one object
        // here, and anything that is not a Realtime is ignored.
        Object data = msg.obj instanceof DataCenterMessage ? ((DataCenterMessage) msg.obj).getData() : msg.obj;
        if (data instanceof Realtime) {
            // Stored before it is applied, so the 1003 reply handling finds a non-null quote and
            // uses its ratios.
            view.realtime = (Realtime) data;
            TraditionFutureTradeMiddleView.applyRealtime(view, (Realtime) data, false);
        }
    }
}
