/*
 * Confirm button of the hold-amount dialog, carrying the order fields captured when the dialog was
 * built. A tap always dismisses the shared dialog first. If enableAmount is zero nothing is sent;
 * otherwise the captured order goes through the stop-loss check before it is submitted.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Dialog button that sends the entrust with the given amount whenever the total amount is nonzero.
 */
class TraditionFutureTradeMiddleViewHoldAmountConfirmClick implements View.OnClickListener {
    final TraditionFutureTradeMiddleView view;
    final String amount;
    final String price;
    final String direction;
    final String openCloseType;

    TraditionFutureTradeMiddleViewHoldAmountConfirmClick(TraditionFutureTradeMiddleView view, String amount, String price, String direction, String openCloseType) {
        this.view = view;
        this.amount = amount;
        this.price = price;
        this.direction = direction;
        this.openCloseType = openCloseType;
    }

    @Override
    public void onClick(View clickedView) {
        FutureTradeDialog.getInstance().dismiss();
        if (view.enableAmount != 0)
            view.checkStopLossAndSubmit(amount, price, direction, openCloseType);
    }
}
