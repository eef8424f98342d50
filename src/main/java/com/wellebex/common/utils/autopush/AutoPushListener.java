/*
 * Callback contract for push clients: supplies the stocks to subscribe and receives each realtime
 * quote.
 */
package com.wellebex.common.utils.autopush;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;

import java.util.concurrent.CopyOnWriteArrayList;

public interface AutoPushListener {
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks();

	public void onRealtimeUpdate(Realtime realtime);
}
