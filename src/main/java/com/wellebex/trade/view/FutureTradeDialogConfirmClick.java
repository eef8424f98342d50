package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogClosure implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogClosure(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the dialog's shared click handler.
        dialog.handleClick();
    }
}
