/*
 * Click listener that forwards each click, whatever the view, to handleClick on the
 * FutureTradeDialog it was built with.
 */
package com.wellebex.trade.view;

import android.view.View;

class FutureTradeDialogClosure3 implements View.OnClickListener {
    final FutureTradeDialog dialog;

    FutureTradeDialogClosure3(FutureTradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handleClick();
    }
}
