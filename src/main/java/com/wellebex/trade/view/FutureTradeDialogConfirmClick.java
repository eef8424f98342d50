/*
 * Confirm button listener that closes the dialog through handleClick; a caller that needs another
 * action replaces it via getConfirmButton after init.
 */
package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogConfirmClick implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogConfirmClick(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the dialog's shared click handler.
        dialog.handleClick();
    }
}
