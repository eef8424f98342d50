/*
 * Reacts to edits of the code field by deciding whether the text is a new code to look up. A pick
 * from the list sets view.stockSelected, which makes the next change only record the text; an
 * empty field clears the stock and posts a reset; repeating the last code, ignoring case, does
 * nothing. Any other text clears the exchange type and, from two characters on with an adapter
 * present, refills the contract list, rebuilds the adapter, filters and shows matches, and
 * confirms the code when the list is not empty.
 */
package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;

import java.util.ArrayList;

/**
 * Code field. An empty field resets the form; a picked item skips the search once; otherwise the
 * list is filtered from 2 characters on, and a code that matches one contract exactly is taken.
 */
class TraditionFutureTradeMiddleViewStockNameWatcher extends TextViewWatcher {
    /**
     * The view whose code field, stock list and selection state this watcher drives.
     */
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewStockNameWatcher(TraditionFutureTradeMiddleView view, int type, int digits) {
        super(type, digits);
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        String text = view.stockNameEdit.getText().toString();
        if (view.stockSelected) {
            view.stockSelected = false;
            // lastCode still advances, so typing the same code again afterwards counts as a
            // repeat.
            view.lastCode = text;
            return;
        }
        if (Tool.isEmpty(text)) {
            view.lastCode = "";
            view.stock = null;
            view.postReset();
            return;
        }
        // The match ignores case, so "ag" typed after "AG" is ignored.
        if (text.equalsIgnoreCase(view.lastCode)) {
            return;
        }
        view.lastCode = text;
        // a typed code takes its own exchange, resolved again on submit
        view.exchangeType = null;
        // The adapter null check means no search runs until some adapter exists; once it does, a
        // new adapter replaces it on each search.
        if (text.length() >= 2 && view.codeSearchAdapter != null) {
            // the contract typed, from the code file: offered in the list and, once whole, taken and quoted
            FutureTradeMiddleView.fillTypedContract(text.toUpperCase(), view.stockList);
            view.codeSearchAdapter = new MyCodeSearchAdapter(view.getContext(), view.stockList, new ArrayList<String>());
            view.stockNameEdit.setAdapter(view.codeSearchAdapter);
            view.codeSearchAdapter.getFilter().filter(text.toUpperCase());
            if (view.stockNameEdit.getAdapter() != null) {
                view.stockNameEdit.showDropDown();
            }
            if (!view.stockList.isEmpty()) {
                // Runs whenever the list has at least one entry after the fill above.
                view.confirmStockCode();
            }
        }
    }
}
