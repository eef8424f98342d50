/*
 * On a drop-down pick, the contract is found from the code field's current text rather than the
 * clicked position. A match becomes the current stock; otherwise confirmStockCode handles the
 * typed text.
 */
package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.model.Stock;

/**
 * A contract picked from the drop-down list becomes the current stock; the keyboards close and the
 * amount field takes the focus.
 */
class TraditionFutureTradeMiddleViewCodeItemClick implements AdapterView.OnItemClickListener {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewCodeItemClick(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        view.hideAllKeyBoards();
        // With no adapter attached yet, the lookup is skipped and the typed text goes straight to
        // confirmStockCode.
        Stock picked = view.codeSearchAdapter == null ? null
                : view.codeSearchAdapter.findStockByCode(view.stockNameEdit.getText().toString());
        if (picked != null) {
            view.setStock(picked);
        } else {
            view.confirmStockCode();
        }
        // Focus moves to the amount field on both paths, after the stock has been set.
        view.amountEdit.requestFocus();
    }
}
