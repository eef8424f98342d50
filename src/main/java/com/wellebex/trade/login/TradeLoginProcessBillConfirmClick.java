/*
 * Dialog listener that asks TradeLoginProcess to send the client bill confirmation when its button
 * is pressed.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

/**
 * Dialog button that confirms the client bill; the reply comes back on the shared login handler.
 */
class TradeLoginProcessBillConfirmClick implements DialogInterface.OnClickListener {
    final TradeLoginProcessResponseHandler responseHandler;

    TradeLoginProcessBillConfirmClick(TradeLoginProcessResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button are ignored; every press sends a confirmation.
        TradeLoginProcess.sendBillConfirm();
    }
}
