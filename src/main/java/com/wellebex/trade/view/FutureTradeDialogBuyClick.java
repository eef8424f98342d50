package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogClosure10 implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogClosure10(FutureTradeDialog dialog) {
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
