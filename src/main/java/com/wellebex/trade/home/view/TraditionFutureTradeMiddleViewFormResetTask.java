/*
 * Runnable that puts a TraditionFutureTradeMiddleView's trade form back to its defaults by writing
 * straight into the view's fields: text cleared, prices shown as no data, default buttons
 * reselected, keyboard and stop-loss view reset.
 */
package com.wellebex.trade.home.view;

import com.wellebex.trade.R;

class TraditionFutureTradeMiddleViewFormResetTask implements Runnable {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewFormResetTask(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.priceEdit.setText("");
        view.stockNameEdit.setText("");
        view.buyPriceText.setText(R.string.no_data);
        view.sellPriceText.setText(R.string.no_data);
        // The stored direction and open/close are reset with the buttons that show them.
        view.direction = "买入";
        view.openClose = "开仓";
        // Buy and open are selected to match the stored values just set; the other three buttons
        // are deselected.
        view.buyButton.setSelected(true);
        view.sellButton.setSelected(false);
        view.openButton.setSelected(true);
        view.pingCangButton.setSelected(false);
        view.todayCloseButton.setSelected(false);
        // Gives the keyboard a null first argument and zeros, but keeps the view's current order
        // parameters and base price.
        view.softKeyBoard.setPriceData(null, view.orderParams, view.basePrice, 0.0D, 0.0D, 0);
        view.stopLossView.reset();
    }
}
