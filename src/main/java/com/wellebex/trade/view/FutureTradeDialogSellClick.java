package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogClosure9 implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogClosure9(FutureTradeDialog dialog) {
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
