/*
 * Applies quote messages for the held futures to a FutureTradeQuery host, on the looper this
 * Handler was built on. A 3001 reply copies name, price and volume fields from each matching
 * Realtime into host.stocks. It also rebuilds haha, fills closePriceMap, rebuilds data_code from
 * positionQuery, computes profit, records it as the baseline and renews the push subscription. A
 * 4001 push copies the same fields, updates only haha entries that already exist, and recomputes
 * profit. All state lives on the host, so a snapshot has to arrive before pushes can move haha or
 * the baseline.
 */
package com.wellebex.trade.query;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.ArrayList;
import java.util.List;

class FutureTradeQueryQuoteHandler extends Handler {
    /**
     * The query whose stock list, price maps and profit fields every message updates; set once in
     * the constructor.
     */
    final FutureTradeQuery host;

    FutureTradeQueryQuoteHandler(FutureTradeQuery query) {
        this.host = query;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only 3001 (snapshot reply) and 4001 (push) are handled; any other message is ignored.
        if (msg.what == 3001 || msg.what == 4001) {
            // A message whose obj is not a DataCenterMessage fails at the cast below with
            // ClassCastException.
            List realtimes = new ArrayList();
            // The empty list is passed in and the returned list is the one used, so realtimes may
            // be a different instance.
            realtimes = ((DataCenterMessage) msg.obj).getRealtimeList(realtimes);
            if (msg.what == 4001) {
                // pushed quote update: refresh the matching hold stocks
                for (int i = 0; i < realtimes.size(); ++i) {
                    // Every realtime is checked against every held stock, so two held entries with
                    // the same code are both updated. Codes match ignoring case while haha keys
                    // are upper-cased, so a push for "ag2412" updates a held "AG2412" and the key
                    // "AG2412".
                    for (int j = 0; j < this.host.stocks.size(); ++j) {
                        Realtime realtime = (Realtime) realtimes.get(i);
                        Stock stock = ((Realtime) realtimes.get(i)).getStock();
                        if (this.host.stocks.get(j).getCode().equalsIgnoreCase(stock.getCode())) {
                            this.host.stocks.get(j).setStockName(stock.getStockName());
                            this.host.stocks.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
                            this.host.stocks.get(j).setNewPrice(realtime.getLastPrice());
                            this.host.stocks.get(j).setPrevClosePrice(realtime.getPrevClosePrice());
                            this.host.stocks.get(j).setPrevSettlementPrice(realtime.getPrevSettlementPrice());
                            this.host.stocks.get(j).setNewPrice(realtime.getLastPrice());
                            this.host.stocks.get(j).setChiCang(realtime.getTotalCapital());
                            // Pending orders and trade count are stored as strings by appending an
                            // empty string.
                            this.host.stocks.get(j).setRiZeng(realtime.getPendingOrders() + "");
                            this.host.stocks.get(j).setAmount(realtime.getTradeCount() + "");
                            // A push only updates a price already present, so codes never seeded
                            // by a 3001 reply stay out of latestPrices.
                            if (this.host.haha.containsKey(stock.getCode().toUpperCase())) {
                                this.host.haha.remove(stock.getCode().toUpperCase());
                                this.host.haha.put(stock.getCode().toUpperCase(), realtime.getLastPrice() + "");
                            }
                        }
                    }
                }

                // Profit is recomputed only after all matching stocks are updated, so one pushed
                // batch gives one recalculation.
                this.host.calcHoldProfit();
                this.host.recalcProfit();
            } else if (msg.what == 3001) {
                // The snapshot rebuilds latestPrices from scratch; codes missing from this reply
                // drop out of the map.
                this.host.haha.clear();

                // Uses the same case-insensitive matching as the push branch; realtimes for codes
                // that are not held are skipped and leave no map entry.
                for (int i = 0; i < realtimes.size(); ++i) {
                    for (int j = 0; j < this.host.stocks.size(); ++j) {
                        Stock stock = ((Realtime) realtimes.get(i)).getStock();
                        if (this.host.stocks.get(j).getCode().equalsIgnoreCase(stock.getCode())) {
                            this.host.stocks.get(j).setStockName(stock.getStockName());
                            this.host.stocks.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
                            this.host.stocks.get(j).setNewPrice((float) ((Realtime) realtimes.get(i)).getLastPrice());
                            this.host.stocks.get(j).setPrevClosePrice((float) ((Realtime) realtimes.get(i)).getPrevClosePrice());
                            this.host.stocks.get(j).setPrevSettlementPrice((float) ((Realtime) realtimes.get(i)).getPrevSettlementPrice());
                            this.host.stocks.get(j).setNewPrice((float) ((Realtime) realtimes.get(i)).getLastPrice());
                            this.host.stocks.get(j).setChiCang(((Realtime) realtimes.get(i)).getTotalCapital());
                            this.host.stocks.get(j).setRiZeng(((Realtime) realtimes.get(i)).getPendingOrders() + "");
                            this.host.stocks.get(j).setAmount(((Realtime) realtimes.get(i)).getTradeCount() + "");
                            // A non-positive last price is stored as "0.0", so every matched code
                            // still gets an entry.
                            if (((Realtime) realtimes.get(i)).getLastPrice() > 0.0D) {
                                // Example: last price 3520.5 with settlement 3518.0 ends as
                                // "3518.0", while last price 3520.5 with settlement 0 stays
                                // "3520.5".
                                this.host.haha.put(stock.getCode().toUpperCase(), ((Realtime) realtimes.get(i)).getLastPrice() + "");
                            } else {
                                this.host.haha.put(stock.getCode().toUpperCase(), "0.0");
                            }

                            // a settlement price, when present, replaces the last price
                            if (((Realtime) realtimes.get(i)).getSettlementPrice() > 0.0D) {
                                this.host.haha.put(stock.getCode().toUpperCase(), ((Realtime) realtimes.get(i)).getSettlementPrice() + "");
                            }

                            // lastPrices holds the previous settlement price, with "0.0" when it
                            // is not positive, and is never cleared here.
                            if (((Realtime) realtimes.get(i)).getPrevSettlementPrice() > 0.0D) {
                                this.host.closePriceMap.put(stock.getCode().toUpperCase(), ((Realtime) realtimes.get(i)).getPrevSettlementPrice() + "");
                            } else {
                                this.host.closePriceMap.put(stock.getCode().toUpperCase(), "0.0");
                            }
                        }
                    }
                }

                // Positions are rebuilt from positionQuery before profit is computed, so
                // calcHoldProfit sees the fresh set.
                this.host.data_code.clear();
                this.host.data_code = FutureTradeQuery.toCodeMessages(this.host, this.host.positionQuery);
                // calcHoldProfit runs only after every matched stock and map entry from this reply
                // has been written.
                this.host.calcHoldProfit();
                // The floating profit right after a snapshot becomes the baseline, and later
                // pushes are measured against it.
                this.host.profitBase = this.host.floatProfit;
                this.host.baseRatio = this.host.floatProfitRatio;
                this.host.recalcProfit();
                // Unsubscribing first avoids a duplicate subscription when the snapshot is
                // requested again.
                AutoPushUtil.unsubscribe(this.host);
                AutoPushUtil.subscribeAsync(this.host);
            }

        }
    }
}
