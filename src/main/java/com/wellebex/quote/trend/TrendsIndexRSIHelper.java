/*
 * Adapts the generic RSI indicator helper to intraday trend items, converting them through an
 * IndexDataConverterImpl built from the stock.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 分时rsi帮助类
 */

class TrendsIndexRSIHelper extends IndexRSIHelper<StockTrend53.Item>  {
    private Stock stock;


    private StockTrend53.Data trendData;




    /**
     * Stores the day itself and then passes its items, or null, to the base class.
     */
    TrendsIndexRSIHelper(@NotNull int[] RSICycles, Stock stock, StockTrend53.Data trendData) {
        super(RSICycles,new IndexDataConverterImpl(stock));
        this.stock = stock;
        this.trendData = trendData;
        setTrendData(trendData);
    }

    Stock getStock() {
        return stock;
    }

    /**
     * Updates the converter as well, so later conversions use the new stock.
     */
    public void setStock(Stock stock){
        this.stock = stock;
        ((IndexDataConverterImpl)getConverter()).setStock(stock);
    }

    /**
     * Only the base-class items change here; trendData keeps the object given to the constructor,
     * and getTrendData returns that object.
     */
    void setTrendData(StockTrend53.Data trendData) {
        setData(trendData == null ? null : trendData.getItems());
    }

    StockTrend53.Data getTrendData() {
        return trendData;
    }

    @Nullable
    List<Item> getItems4() {
        return getItems();
    }
}
