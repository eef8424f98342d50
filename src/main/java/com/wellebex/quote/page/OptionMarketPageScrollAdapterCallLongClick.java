/*
 * Long-press listener bound to the cell of one call contract; it hands the pressed view, the
 * contract and the call list to the adapter's showTradePopup.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Long press on a call opens the trade popup. Returning true keeps a normal click from also
 * firing.
 */
class OptionMarketPageScrollAdapterCallLongClick implements View.OnLongClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final Stock stock;

    OptionMarketPageScrollAdapterCallLongClick(OptionMarketPage.ScrollAdapter adapter, Stock stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public boolean onLongClick(View v) {
        // The true flag marks the call side; the put listener passes false.
        this.adapter.showTradePopup(v, this.stock, this.adapter.page.callStocks, true);
        return true;
    }
}
