/*
 * Click listener bound to the cell of one put contract; it holds the adapter and the Stock the
 * cell opens.
 */
package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Tap on a put cell opens its detail screen, with the put list passed so the user can move between
 * contracts.
 */
class OptionMarketPageScrollAdapterPutClick implements View.OnClickListener {
    final OptionMarketPage.ScrollAdapter adapter;
    final Stock stock;

    OptionMarketPageScrollAdapterPutClick(OptionMarketPage.ScrollAdapter adapter, Stock stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public void onClick(View v) {
        // Passes page.putStocks, the put counterpart of the list the call click listener passes.
        this.adapter.openStockDetail(this.stock, this.adapter.page.putStocks);
    }
}
