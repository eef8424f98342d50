/*
 * Click handler for a dialog choice that submits an entrust sized by the view's todayOpenAmount.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Dialog button that sends today's amount as the entrust quantity instead of a given one, and does
 * nothing when today's amount is zero.
 */
class TraditionFutureTradeMiddleViewTodayAmountConfirmClick implements View.OnClickListener {
    /**
     * Price, direction and open/close type are captured; the amount is not, since it is read from
     * the view on click.
     */
    final TraditionFutureTradeMiddleView view;
    final String price;
    final String direction;
    final String openCloseType;

    TraditionFutureTradeMiddleViewTodayAmountConfirmClick(TraditionFutureTradeMiddleView view, String price, String direction, String openCloseType) {
        this.view = view;
        this.price = price;
        this.direction = direction;
        this.openCloseType = openCloseType;
    }

    @Override
    public void onClick(View clickedView) {
        FutureTradeDialog.getInstance().dismiss();
        // Only zero is skipped; any other value, negative included, is submitted.
        if (view.todayOpenAmount != 0) {
            // The amount becomes text by string concatenation, so 3 is sent as "3".
            view.checkStopLossAndSubmit("" + view.todayOpenAmount, price, direction, openCloseType);
        }
    }
}
