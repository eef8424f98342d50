/*
 * Adapts single-price trend items to the converter: close, high and low all return the item's
 * price, while previous close comes from the stock and falls back to that price when the stock is
 * null.
 */
package com.wellebex.quote.trend;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;

public class IndexDataConverterImpl implements IndexDataConverter<StockTrend53.Item> {

	private Stock stock;

	public IndexDataConverterImpl(Stock stock) {
		this.stock = stock;
	}

	@Override
	public double getClose(StockTrend53.Item item) {
		return item.getPrice();
	}

	@Override
	public double getPrevClose(StockTrend53.Item item) {
		return stock == null ? item.getPrice() : stock.getPrevClosePrice();
	}

	@Override
	public double getHigh(StockTrend53.Item item) {
		return item.getPrice();
	}

	@Override
	public double getLow(StockTrend53.Item item) {
		return item.getPrice();
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}
}
