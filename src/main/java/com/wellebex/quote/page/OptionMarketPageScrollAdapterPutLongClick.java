package com.wellebex.quote.page;

import android.view.View;

import com.wellebex.common.model.Stock;

/**
 * Long press on a put opens the trade popup with the put list, as a tap on a put passes it.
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
        this.adapter.showTradePopup(v, this.stock, this.adapter.page.putStocks, false);
        return true;
    }
}
