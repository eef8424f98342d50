/*
 * Text watcher for the amount field that strips one leading zero per pass and otherwise keeps the
 * cursor at the end of the text.
 */
package com.wellebex.trade.home.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Amount field: a leading zero is dropped ("05" becomes "5") and the cursor is kept at the end.
 */
class TraditionFutureTradeMiddleViewAmountWatcher implements TextWatcher {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewAmountWatcher(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() > 1 && text.startsWith("0")) {
            // setText triggers this watcher again, so "005" loses one zero per pass until "5"
            // remains; a lone "0" stays because the length must be greater than 1.
            view.amountEdit.setText(text.substring(1));
            return;
        }
        // Only non-empty text moves the cursor, which keeps setSelection inside the text length.
        if (view.amountEdit.getText().length() > 0) {
            view.amountEdit.setSelection(view.amountEdit.getText().length());
        }
    }
}
