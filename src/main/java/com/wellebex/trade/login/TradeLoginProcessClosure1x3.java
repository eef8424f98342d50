package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;

/**
 * Dialog button that drops the current session and reconnects the network, leaving the user logged
 * out of trading.
 */
class TradeLoginProcessClosure1x3 implements DialogInterface.OnClickListener {
    final TradeLoginProcessClosure closure;

    TradeLoginProcessClosure1x3(TradeLoginProcessClosure closure) {
        this.closure = closure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HsConfiguration.getInstance().getSessionManager().clearSession();
        MacsNetManager.connectMacsNetwork();
    }
}
