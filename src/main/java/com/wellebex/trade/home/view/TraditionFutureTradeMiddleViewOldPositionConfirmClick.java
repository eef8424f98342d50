/*
 * Click handler for a dialog that holds a prepared entrust and submits it through the view's
 * stop-loss check once the user agrees.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Dialog button that sends the entrust with the given amount. It is skipped when total minus
 * today's amount is zero.
 */
class TraditionFutureTradeMiddleViewOldPositionConfirmClick implements View.OnClickListener {
    /**
     * Entrust values captured when the dialog is built and passed unchanged to
     * checkStopLossAndSubmit.
     */
    final TraditionFutureTradeMiddleView view;
    final String amount;
    final String price;
    final String direction;
    final String openCloseType;

    TraditionFutureTradeMiddleViewOldPositionConfirmClick(TraditionFutureTradeMiddleView view, String amount, String price, String direction, String openCloseType) {
        this.view = view;
        this.amount = amount;
        this.price = price;
        this.direction = direction;
        this.openCloseType = openCloseType;
    }

    @Override
    public void onClick(View clickedView) {
        // The difference is read at click time, not when the dialog was built; for example 5
        // available and 5 opened today gives 0, so nothing is sent.
        FutureTradeDialog.getInstance().dismiss();
        // The dialog is dismissed before this check, so a zero difference just closes it.
        if (view.enableAmount - view.todayOpenAmount != 0)
            view.checkStopLossAndSubmit(amount, price, direction, openCloseType);
    }
}
