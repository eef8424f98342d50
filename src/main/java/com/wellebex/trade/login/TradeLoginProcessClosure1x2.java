package com.wellebex.trade.login;

import android.content.DialogInterface;

/**
 * Dialog button that confirms the client bill; the reply comes back on the shared login handler.
 */
class TradeLoginProcessClosure1x2 implements DialogInterface.OnClickListener {
    final TradeLoginProcessClosure closure;

    TradeLoginProcessClosure1x2(TradeLoginProcessClosure closure) {
        this.closure = closure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TradeLoginProcess.sendBillConfirm();
    }
}
