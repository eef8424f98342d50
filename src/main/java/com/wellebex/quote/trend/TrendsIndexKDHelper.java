/*
 * Adapts the generic KD indicator helper to intraday trend items, converting them through an
 * IndexDataConverterImpl built from the stock and keeping the stock and day data for callers to
 * read back.
 */
package com.wellebex.quote.trend;

import android.support.annotation.Nullable;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 分时/5日指标KD
 */

class TrendsIndexKDHelper extends IndexKDHelper<StockTrend53.Item> {
    private Stock stock;
    private StockTrend53.Data trendData;


    /**
     * setTrendData passes the day's items to the base class, and a null day passes null.
     */
    TrendsIndexKDHelper(@NotNull int []KDCycles,Stock stock, StockTrend53.Data trendData) {
        super(KDCycles,new IndexDataConverterImpl(stock));
        this.stock = stock;
        setTrendData(trendData);
    }

    /**
     * Updates the converter as well, so later conversions use the new stock.
     */
    public void setStock(Stock stock){
        this.stock = stock;
        ((IndexDataConverterImpl)getConverter()).setStock(stock);
    }

    Stock getStock() {
        return stock;
    }

    void setTrendData(StockTrend53.Data trendData) {
        this.trendData = trendData;
        setData(trendData == null ? null : trendData.getItems());
    }

    StockTrend53.Data getTrendData() {
        return trendData;
    }

    @Nullable
    List<Item> getItems2() {
        return getItems();
    }
}
