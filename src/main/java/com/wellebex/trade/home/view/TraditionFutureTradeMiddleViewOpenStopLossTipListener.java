/*
 * Answers the stop-loss prompt for an entrust whose values were captured when the prompt was made.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Stop-loss prompt. Confirming enables stop-loss and opens its editor without submitting; the
 * order goes out later. Cancelling submits at once without stop-loss.
 */
class TraditionFutureTradeMiddleViewOpenStopLossTipListener implements StopLossListener {
    /**
     * Entrust values held for the cancel path; the confirm path does not use them.
     */
    final TraditionFutureTradeMiddleView view;
    final String amount;
    final String price;
    final String direction;
    final String openCloseType;

    TraditionFutureTradeMiddleViewOpenStopLossTipListener(TraditionFutureTradeMiddleView view, String amount, String price, String direction, String openCloseType) {
        this.view = view;
        this.amount = amount;
        this.price = price;
        this.direction = direction;
        this.openCloseType = openCloseType;
    }

    @Override
    public void onStopLossSet() {
        // The flag is read by the confirmation handling, which saves stop-loss under the new
        // entrust number once the order succeeds.
        view.stopLossTriggered = true;
        view.stopLossView.resetExpanded();
    }

    @Override
    public void onStopLossCancel() {
        // Cleared before submitting, so a successful confirmation does not try to save a
        // stop-loss.
        view.stopLossTriggered = false;
        view.submitOrder(amount, price, direction, openCloseType);
    }
}
