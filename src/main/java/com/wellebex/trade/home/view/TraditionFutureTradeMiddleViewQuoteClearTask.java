/*
 * Runnable that blanks the price field, both quote labels, the keyboard's price data and the
 * stop-loss panel of the view, while the code field stays as typed.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.R;

/**
 * Clears the quote display and the entrust price, but keeps the code and the direction selections.
 */
class TraditionFutureTradeMiddleViewQuoteClearTask implements Runnable {
    /**
     * The view whose widgets are cleared, held by this task until it runs.
     */
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewQuoteClearTask(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.priceEdit.setText("");
        view.buyPriceText.setText(R.string.no_data);
        view.sellPriceText.setText(R.string.no_data);
        // A null type and zero values put the keyboard into a no-quote state.
        view.softKeyBoard.setPriceData(null, view.orderParams, view.basePrice, 0.0D, 0.0D, 0);
        // The stop-loss panel is reset after the keyboard has lost its quote, leaving no stop-loss
        // settings from the previous contract.
        view.stopLossView.reset();
    }
}
