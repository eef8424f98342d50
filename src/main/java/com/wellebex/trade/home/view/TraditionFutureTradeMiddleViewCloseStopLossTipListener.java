/*
 * Listener for the stop-loss prompt shown before an entrust. It holds the order fields captured
 * when the prompt was opened. On confirm it clears stopLossTriggered and submits those captured
 * values, not the form's current ones.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.home.inter.StopLossListener;

/**
 * Stop-loss prompt in which confirming turns stop-loss off and submits the order, while cancelling
 * leaves everything unchanged.
 */
class TraditionFutureTradeMiddleViewCloseStopLossTipListener implements StopLossListener {
    final TraditionFutureTradeMiddleView view;
    final String amount;
    final String price;
    final String direction;
    final String openCloseType;

    TraditionFutureTradeMiddleViewCloseStopLossTipListener(TraditionFutureTradeMiddleView view, String amount, String price, String direction, String openCloseType) {
        this.view = view;
        this.amount = amount;
        this.price = price;
        this.direction = direction;
        this.openCloseType = openCloseType;
    }

    @Override
    public void onStopLossSet() {
        // The flag is cleared first, so it is already false while submitOrder runs.
        view.stopLossTriggered = false;
        view.submitOrder(amount, price, direction, openCloseType);
    }

    @Override
    public void onStopLossCancel() {
    }
}
