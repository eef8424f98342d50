package com.wellebex.quote.base;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;

/**
 * Implemented by views on the stock detail page that redraw from quote data.
 */
public interface StockDetailQuoteBaseView {
	
	/**
	 * 更新行情
	 * @param stock
	 * @param realtime
	 */
	public void updateStock(final Stock stock, final Realtime realtime);
	
	/**
	 * 更新实时行情
	 * @param realtime
	 */
	public void updateRealtime(final Realtime realtime);

}
