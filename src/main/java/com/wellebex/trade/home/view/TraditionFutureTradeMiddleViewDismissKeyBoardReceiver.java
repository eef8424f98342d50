/*
 * Receiver that closes the middle view's amount keyboard and popup window when a "dismissKeyBoard"
 * broadcast arrives.
 */
package com.wellebex.trade.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that closes this view's amount keyboard and popup window when a
 * "dismissKeyBoard" broadcast arrives; any other action is ignored.
 */
class TraditionFutureTradeMiddleViewDismissKeyBoardReceiver extends BroadcastReceiver {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewDismissKeyBoardReceiver(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal is compared first, so an intent with no action is ignored instead of
        // throwing.
        if ("dismissKeyBoard".equals(intent.getAction())) {
            // Each popup is null-checked and visibility-checked on its own, so either one may be
            // missing or already hidden.
            if ((view.softKeyBoard != null) && (view.softKeyBoard.isShowing())) {
                view.softKeyBoard.dismiss();
            }
            if ((view.popupWindow != null) && (view.popupWindow.isShowing()))
                view.popupWindow.dismiss();
        }
    }
}
