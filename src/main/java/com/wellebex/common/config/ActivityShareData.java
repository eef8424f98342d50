/*
 * Process-wide singleton holding the market and stock lists last handed to it; getters return the
 * stored references as they are, null until set, and the public fields can be written directly,
 * bypassing the setters.
 */
package com.wellebex.common.config;

import com.wellebex.common.model.Market;
import com.wellebex.common.model.Stock;

import java.util.List;

/**
 * 同一个应用共享的数据容器
 */
public class ActivityShareData {

    private static ActivityShareData instance = null;


    public List<Market> markets;
    public List<Stock> stocks;

    private ActivityShareData() {

    }

    public static ActivityShareData getInstance() {

        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new ActivityShareData();
        }
        return instance;
    }


    public List<Market> getMarkets() {
        return markets;
    }

    public void setMarkets(List<Market> markets) {
        this.markets = markets;
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }
    /**
     * Same as getStocks: returns the identical stocks reference.
     */
    public List<Stock> getStockList() {
        return stocks;
    }
}
