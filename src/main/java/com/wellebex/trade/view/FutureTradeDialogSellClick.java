/*
 * Sell button listener that switches the dialog's selection to sell through selectSell. While
 * fillOrderTable has the buttons disabled, Android delivers no clicks to it.
 */
package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogSellClick implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogSellClick(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Acts only when sell is not already selected, so a repeated tap does nothing.
        if (!dialog.sellButton.isSelected()) {
            dialog.selectSell();
        }
    }
}
