/*
 * Filters edits to the price field and keeps view.lastPriceInput as the text to roll back to.
 * afterTextChanged runs the base watcher's handling, records the text, turns a bare "00" into "0"
 * and moves the cursor to the end. Each setText it calls fires this watcher again, so every
 * correction passes through the same checks a second time.
 */
package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

/**
 * Watches the price field. It records the last accepted text so that rejected input can be rolled
 * back.
 */
class TraditionFutureTradeMiddleViewPriceWatcher extends TextViewWatcher {
    /**
     * The view owning priceEdit and lastPriceInput, both shared with the rest of the form.
     */
    final TraditionFutureTradeMiddleView view;

    /**
     * type and digits are passed straight to TextViewWatcher.
     */
    TraditionFutureTradeMiddleViewPriceWatcher(TraditionFutureTradeMiddleView view, int type, int digits) {
        super(type, digits);
        this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        super.onTextChanged(sequence, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text containing "价" is rejected and the last accepted input is restored
        if (editable.toString().contains("价")) {
            // Setting the text starts this watcher again with the restored value, which passes the
            // check and is stored again.
            view.priceEdit.setText(view.lastPriceInput);
            return;
        }
        // The base handling runs only for text that passed the check above.
        super.afterTextChanged(editable);
        String text = editable.toString();
        // Stored before the "00" check, so a "00" entry is remembered as the last input even
        // though it is then replaced.
        view.lastPriceInput = editable.toString();
        // Two zeros typed in a row, or the "00" placeholder that the direction buttons write, are
        // collapsed into a single value.
        if ((editable.toString().length() == 2) && ("00".equals(text))) {
            // setText re-enters this method with "0", which has length 1, so it is stored as the
            // last input and gets the cursor moved to the end.
            view.priceEdit.setText("0");
            return;
        }
        // Puts the cursor at the end after each accepted edit, so typing keeps appending.
        if (view.priceEdit.getText().length() > 0)
            view.priceEdit.setSelection(view.priceEdit.getText().toString().length());
    }
}
