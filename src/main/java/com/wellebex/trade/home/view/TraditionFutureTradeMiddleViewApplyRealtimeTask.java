/*
 * Applies a Realtime quote to the trade middle view. It fills the best bid and ask labels and may
 * set the entrust price. It rebuilds orderParams for both keyboards and reports the price to
 * middleListener. Prices are formatted with the decimal digits looked up for the quote's stock
 * type code. A first load always seeds the price, while a pushed update only moves it when price
 * linking is on.
 */
package com.wellebex.trade.home.view;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

/**
 * Applies a quote to the view. When isPushUpdate is false, as on a fresh load, the price field is
 * also filled with the opposite best price.
 */
class TraditionFutureTradeMiddleViewApplyRealtimeTask implements Runnable {
    final TraditionFutureTradeMiddleView view;
    final Realtime realtime;
    /**
     * True for pushed ticks; false on a fresh load, which overwrites any price the user has typed.
     */
    final boolean isPushUpdate;

    TraditionFutureTradeMiddleViewApplyRealtimeTask(TraditionFutureTradeMiddleView view, Realtime realtime, boolean isPushUpdate) {
        this.view = view;
        this.realtime = realtime;
        this.isPushUpdate = isPushUpdate;
    }

    @Override
    public void run() {
        // Quotes with no stock or with missing buy or sell levels are ignored. The first level of
        // each side is read without checking that the list is non-empty.
        if ((view.stock == null) || (realtime == null) || (realtime.getStock() == null) || (realtime.getBuyLevels() == null) || (realtime.getSellLevels() == null))
            return;
        // The decimal places come from the quote's own stock type, not from view.stock, and every
        // price written below uses them.
        int digits = H5DataCenter.getInstance().getDecimalDigits(realtime.getStock().getStockTypeCode());
        // Both labels are refreshed on every run, whether pushed or fresh.
        view.buyPriceText.setText(Tool.formatDecimal(digits, ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + ""));
        view.sellPriceText.setText(Tool.formatDecimal(digits, ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + ""));
        // A buy order is priced at the best ask and a sell order at the best bid.
        if (!isPushUpdate)
            if ("买入".equals(view.direction))
                view.priceEdit.setText(Tool.formatDecimal(digits, ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + ""));
            else
                view.priceEdit.setText(Tool.formatDecimal(digits, ((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + ""));
        // The fifth element is the best ask plus the price tick, rounded down. For example, an ask
        // of 3500.0 with a tick of "1" gives 3501.0. It is "0" when the bid shows "--".
        if ("--".equals(((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price))
            view.orderParams = new String[]{((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "", ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "", String.valueOf(realtime.getPbRatio()), realtime.getLastPrice() + "", "0"};
        else
            view.orderParams = new String[]{((Realtime.PriceVolumeItem) realtime.getBuyLevels().get(0)).price + "", ((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + "", String.valueOf(realtime.getPbRatio()), realtime.getLastPrice() + "", String.valueOf(Math.floor(((Realtime.PriceVolumeItem) realtime.getSellLevels().get(0)).price + Double.valueOf(view.basePrice).doubleValue()))};
        // The array holds bid, ask, PB ratio, last price and the computed fifth value in that
        // order, and both keyboards receive the same array object.
        view.softKeyBoard.setKeys(view.orderParams);
        // The price-link step below copies from the labels just written, so a push moves the price
        // to the newly formatted opposite best price.
        view.stopLossView.setKeys(view.orderParams);
        // With price linking switched on, a pushed quote moves the entrust price to the opposite side
        if ((isPushUpdate) && (view.priceLinkClickCount % 2 == 1))
            if ("买入".equals(view.direction))
                view.priceEdit.setText(view.sellPriceText.getText().toString());
            else if ("卖出".equals(view.direction))
                view.priceEdit.setText(view.buyPriceText.getText().toString());
        // The same price is passed for both arguments.
        view.middleListener.onDataUpdate(view.priceEdit.getText().toString(), view.priceEdit.getText().toString());
    }
}
