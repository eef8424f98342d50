/*
 * Callbacks that DrawLineTradeUtils calls to show the latest order's text, price and visibility,
 * or to clear it.
 */
package com.wellebex.business.inter;

/**
 * 个股详情画线下单监听：把画线交易的提示文字、价格、位置与显示状态交给 K 线画线层。
 */
public interface StockDetialDrawLineTradeListener {
    void onTradeText(String text);

    void onTradePrice(double price);

    void onTradePosition(int x, int y);

    void onTradeVisible(boolean showTip);

    void onTradeClear();
}
