/*
 * Click handler that sends an already built FutsEntrustConfirmPacket through RequestAPI, with the
 * view's trade handler set to take the reply.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Dialog button that resends a prepared entrust confirmation packet. Its reply is handled by the
 * view's handler as function 1004.
 */
class TraditionFutureTradeMiddleViewResendEntrustClick implements View.OnClickListener {
    final TraditionFutureTradeMiddleView view;
    /**
     * Built when the dialog is created and sent as it is on every click, so a second click sends
     * the same packet again.
     */
    final FutsEntrustConfirmPacket packet;

    TraditionFutureTradeMiddleViewResendEntrustClick(TraditionFutureTradeMiddleView view, FutsEntrustConfirmPacket packet) {
        this.view = view;
        this.packet = packet;
    }

    @Override
    public void onClick(View clickedView) {
        // The dialog is dismissed before sending, so the result dialog can reuse the shared
        // instance.
        FutureTradeDialog.getInstance().dismiss();
        // view.tradeHandler is read at click time, so the handler present when the button is
        // pressed receives the reply.
        RequestAPI.sendRequest(this.packet, view.tradeHandler);
    }
}
