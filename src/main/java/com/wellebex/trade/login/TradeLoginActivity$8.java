/*
 * Runnable that only calls dismissProgress on the captured login activity.
 */
package com.wellebex.trade.login;

class TradeLoginActivity$8 implements Runnable {

    final TradeLoginActivity activity;

    TradeLoginActivity$8(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgress();
    }
}
