package com.wellebex.trade.home.inter;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.trade.home.view.FutureTradeMiddleView;
import com.wellebex.trade.home.view.TraditionFutureTradeMiddleView;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Callbacks from the trade middle panel's data layer to its host, which also supplies views, the
 * query, the selected stock and stop-profit/stop-loss data.
 */
public interface FutureTradeMiddleListener {

    /**
     * 数据开始刷新
     */
    void onRefreshStart();

    /**
     * 报价改变时，驱动右侧键盘的报价改变
     * @param price
     * @param spread
     */
    void onPriceChanged(double price, double spread);

    /**
     * 实时报价改变
     * @param realtime
     */
    void onRealtimeUpdate(Realtime realtime);

    /**
     * 某支股票选中时
     * @param stock
     */
    void onStockSelected(Stock stock);

    /**
     * 显示错误信息
     * @param msg
     */
    void onMessage(String msg);

    /**
     * 绘制进度状态
     * @param type
     * @param value
     */
    void onDataUpdate(String type,  String value);

    /**
     * 某笔订单成交、状态变化等
     * @param orderId
     * @param type
     * @param msg
     */
    void onOrderUpdate(String orderId, String type, String msg);

    /**
     * 数据加载完毕，驱动更新UI
     * @param hashMap
     */
    void onHoldsLoaded(HashMap<String, HashSet<String>> hashMap);

    /**
     * 加载状态变化，以驱动蒙板
     * @param loading
     */
    void setLoading(boolean loading);

    /**
     * 交易按钮是否点击交易
     * @return
     */
    boolean isTradeEnabled();

    /**
     * 获取查询
     * @return
     */
    TradeQuery getTradeQuery();

    /**
     * 需要登录
     */
    void onLoginRequired();

    /**
     * 清除所有状态数据
     */
    void onDataCleared();

    /**
     * 获取股票的默认视图
     * @return
     */
    TraditionFutureTradeMiddleView getTraditionView();

    /**
     * 获取期货的默认视图
     * @return
     */
    FutureTradeMiddleView getFutureView();

    /**
     * 获取当前选中股票
     * @return
     */
    Stock getSelectedStock();

    /**
     * 视图刷新
     */
    void onViewRefresh();

    /**
     * 获取止盈止损数据
     * @return
     */
    HashMap<String, FutureFanShouMessage> getFanShouMessages();
}
