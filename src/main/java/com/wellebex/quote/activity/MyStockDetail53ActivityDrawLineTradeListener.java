/*
 * Passes the drawing-tool trade callbacks on to the activity. Each callback looks up the draw-line
 * layer through getDrawLineLayer at the moment it runs and hands its argument over unchanged. Only
 * the position callback also writes activity state, tradePositionX and tradePositionY, before it
 * forwards.
 */
package com.wellebex.quote.activity;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;

/**
 * Sends trade overlay events from drawing tools to the draw-line layer; the layer draws on
 * the time-share chart when that page exists.
 */
class MyStockDetail53ActivityDrawLineTradeListener implements StockDetialDrawLineTradeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawLineTradeListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTradeText(String s) {
        // The layer is fetched on every call rather than cached here, so if the activity replaces
        // its layer, the next event reaches the new one.
        activity.getDrawLineLayer().setTradeText(s);
    }

    @Override
    public void onTradePrice(double v) {
        activity.getDrawLineLayer().setTradePrice(v);
    }

    @Override
    public void onTradePosition(int i, int j) {
        // The trade position is also stored on the activity so it survives outside the draw layer.
        activity.tradePositionX = i;
        activity.tradePositionY = j;
        activity.getDrawLineLayer().setTradePosition(i, j);
    }

    @Override
    public void onTradeVisible(boolean showTip) {
        activity.getDrawLineLayer().setTradeVisible(showTip);
    }

    @Override
    public void onTradeClear() {
        activity.getDrawLineLayer().clearTrade();
    }
}
