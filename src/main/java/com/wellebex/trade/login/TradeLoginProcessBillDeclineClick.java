/*
 * Dialog listener for declining the client bill, undoing the trade login it belongs to.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;

/**
 * Dialog button that drops the current session and reconnects the network, leaving the user logged
 * out of trading.
 */
class TradeLoginProcessBillDeclineClick implements DialogInterface.OnClickListener {
    final TradeLoginProcessResponseHandler responseHandler;

    TradeLoginProcessBillDeclineClick(TradeLoginProcessResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The session is cleared before reconnecting, so the new connection starts without the old
        // trade session.
        HsConfiguration.getInstance().getSessionManager().clearSession();
        MacsNetManager.connectMacsNetwork();
    }
}
