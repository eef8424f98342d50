/*
 * Mutable row model with public fields. Only stockData also has a getter and setter, so riskType
 * and amountType are read and written directly.
 */
package com.wellebex.quote.model;

import com.wellebex.common.model.Stock;

/**
 * One row of a quote list: the stock and which change and amount figures the row shows.
 * riskType 0 shows the absolute change, any other value the percent change. amountType 0 shows
 * open interest, 1 volume, 2 daily increase and 3 the open-interest change percent.
 */
public class QuoteListModel {

    public Stock stockData;
    public int riskType;
    public int amountType;

    /**
     * Leaves stockData null and both types 0, which select absolute change and open interest.
     */
    public QuoteListModel() {
    }

    public QuoteListModel(Stock stockData, int riskType, int amountType) {
        this.stockData = stockData;
        this.riskType = riskType;
        this.amountType = amountType;
    }

    public Stock getStockData() {
        return stockData;
    }

    public void setStockData(Stock stockData) {
        this.stockData = stockData;
    }
}
