/*
 * Cancel button listener; it does exactly what the confirm listener does, so by default both
 * buttons only close the dialog.
 */
package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogCancelClick implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogCancelClick(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the dialog's shared click handler.
        dialog.handleClick();
    }
}
