/*
 * Subclass of the inner class FuturesBankActivity.Runnable that keeps the password-check handler
 * and reaches the activity's accountEdit and passwordEdit only through handler.activity. Its run
 * body empties both fields and then shows a toast through TradeTools.
 */
package com.wellebex.trade.bank;

import com.wellebex.trade.utils.TradeTools;

/**
 * Follow-up for a failed login that runs on the UI handler. It clears the popup's account and
 * password fields and tells the user to log in again.
 */
class FuturesBankActivityLoginFailTask extends FuturesBankActivity.Runnable {
    final FuturesBankActivityPasswordCheckHandler handler;

    FuturesBankActivityLoginFailTask(FuturesBankActivityPasswordCheckHandler handler) {
        // Inner-class construction needs the outer activity instance, which is taken from the
        // handler.
        handler.activity.super();
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.accountEdit.setText("");
        handler.activity.passwordEdit.setText("");
        TradeTools.showToast("登录失败，请重新登录");
    }
}
