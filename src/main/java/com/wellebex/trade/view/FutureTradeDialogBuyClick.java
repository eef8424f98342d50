/*
 * Buy button listener that switches the dialog's selection to buy through selectBuy. While
 * fillOrderTable has the buttons disabled, Android delivers no clicks to it.
 */
package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogBuyClick implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogBuyClick(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Acts only when buy is not already selected, so a repeated tap does nothing.
        if (!dialog.buyButton.isSelected()) {
            dialog.selectBuy();
        }
    }
}
