/*
 * Long-press listener bound to the cell of one put contract; it asks the adapter to show the trade
 * popup anchored to the pressed view.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Long press on a put. It passes callStocks with false; the flag, not the list, marks this as the
 * put side.
 */
class OptionMarketPageScrollAdapterPutLongClick implements View.OnLongClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final Stock stock;

    OptionMarketPageScrollAdapterPutLongClick(OptionMarketPage.ScrollAdapter adapter, Stock stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public boolean onLongClick(View v) {
        this.adapter.showTradePopup(v, this.stock, this.adapter.page.callStocks, false);
        // Returning true consumes the long press, so a normal click does not fire as well.
        return true;
    }
}
