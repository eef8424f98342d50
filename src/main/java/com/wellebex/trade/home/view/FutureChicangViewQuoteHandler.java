/*
 * Merges quote messages into the position view's held contracts, matching codes without regard to
 * case. Both message ids copy the quote's name, prices and counters onto every matching stockList
 * entry. The maps are keyed by the upper-case code, so a contract held as "ab1" and quoted as
 * "AB1" is stored under "AB1". The 4001 path only overwrites prices already in latestPriceMap and
 * calls reloadData. The 3001 path clears latestPriceMap, refills it, writes otherPriceMap, and
 * calls refreshData once.
 */
package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies quote messages to the held contracts: 4001 updates prices in place, 3001 rebuilds the
 * price maps.
 */
class FutureChicangViewQuoteHandler extends Handler
{
  final FutureChicangView chicangView;

  FutureChicangViewQuoteHandler(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void handleMessage(Message message)
  {
    // Any other message id is ignored, so obj is only cast for these two.
    if ((message.what != 3001) && (message.what != 4001))
      return;
    // obj is cast without a check, so every 3001 or 4001 message must carry a DataCenterMessage.
    DataCenterMessage dataMessage = (DataCenterMessage)message.obj;
    List realtimes = new ArrayList();
    realtimes = dataMessage.getRealtimeList(realtimes);
    // Copy the quote fields onto every held contract with the same code
    if (message.what == 4001)
    {
      // For each quote, every held contract with an equal code is updated, so duplicate holdings
      // all get the same values.
      for (int i = 0; i < realtimes.size(); i++)
      {
        for (int j = 0; j < this.chicangView.stockList.size(); j++)
        {
          Realtime realtime = (Realtime)realtimes.get(i);
          Stock stock = ((Realtime)realtimes.get(i)).getStock();
          if (!this.chicangView.stockList.get(j).getCode().equalsIgnoreCase(stock.getCode()))
            continue;
          this.chicangView.stockList.get(j).setStockName(stock.getStockName());
          this.chicangView.stockList.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
          this.chicangView.stockList.get(j).setNewPrice(realtime.getLastPrice());
          this.chicangView.stockList.get(j).setPrevClosePrice(realtime.getPrevClosePrice());
          this.chicangView.stockList.get(j).setPrevSettlementPrice(realtime.getPrevSettlementPrice());
          this.chicangView.stockList.get(j).setNewPrice(realtime.getLastPrice());
          this.chicangView.stockList.get(j).setChiCang(realtime.getTotalCapital());
          this.chicangView.stockList.get(j).setRiZeng(""+realtime.getPendingOrders());
          this.chicangView.stockList.get(j).setAmount(""+realtime.getTradeCount());
          // In the 4001 branch a price is only replaced, never added; codes absent after the last
          // 3001 stay absent.
          if (!this.chicangView.latestPriceMap.containsKey(stock.getCode().toUpperCase()))
            continue;
          // Removing and then putting leaves the same key with a new value. For example, an entry
          // holding "100.0" becomes "101.5" after a 4001 quote whose last price is 101.5.
          this.chicangView.latestPriceMap.remove(stock.getCode().toUpperCase());
          this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), ""+realtime.getLastPrice());
        }
        // This runs once per quote, not once per message, so a message with three quotes reloads
        // three times and an empty one never does.
        this.chicangView.reloadData();
      }
    }
    else if (message.what == 3001)
    {
      // Cleared first so codes no longer in the quote set lose their price.
      this.chicangView.latestPriceMap.clear();
      // Every quote is compared against every held contract, so a quote for a code that is not
      // held changes nothing.
      for (int k = 0; k < realtimes.size(); k++)
        for (int m = 0; m < this.chicangView.stockList.size(); m++)
        {
          Stock stock = ((Realtime)realtimes.get(k)).getStock();
          if (!this.chicangView.stockList.get(m).getCode().equalsIgnoreCase(stock.getCode()))
            continue;
          this.chicangView.stockList.get(m).setStockName(stock.getStockName());
          this.chicangView.stockList.get(m).getmCodeInfoNew().setStockName(stock.getStockName());
          // Here the prices are narrowed to float before they are set, whereas the 4001 branch
          // passes them as returned.
          this.chicangView.stockList.get(m).setNewPrice(((float)((Realtime)realtimes.get(k)).getLastPrice()));
          this.chicangView.stockList.get(m).setPrevClosePrice(((float)((Realtime)realtimes.get(k)).getPrevClosePrice()));
          this.chicangView.stockList.get(m).setPrevSettlementPrice(((float)((Realtime)realtimes.get(k)).getPrevSettlementPrice()));
          this.chicangView.stockList.get(m).setNewPrice(((float)((Realtime)realtimes.get(k)).getLastPrice()));
          this.chicangView.stockList.get(m).setChiCang(((Realtime)realtimes.get(k)).getTotalCapital());
          this.chicangView.stockList.get(m).setRiZeng(""+((Realtime)realtimes.get(k)).getPendingOrders());
          // The map writes after this line run in order: the settlement price overwrites the last
          // price. For example, a last price of 10.5 and a settlement of 10.2 store "10.2", while
          // a settlement of 0 keeps "10.5". otherPriceMap is never cleared, so codes that are no
          // longer quoted keep their earlier value.
          this.chicangView.stockList.get(m).setAmount(""+((Realtime)realtimes.get(k)).getTradeCount());
          // A zero or negative last price is not stored, leaving the code out of the map unless a
          // settlement price follows.
          if (((Realtime)realtimes.get(k)).getLastPrice() > 0.0D)
            this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), ""+((Realtime)realtimes.get(k)).getLastPrice());
          // A settlement price, when present, replaces the last price
          if (((Realtime)realtimes.get(k)).getSettlementPrice() > 0.0D)
            this.chicangView.latestPriceMap.put(stock.getCode().toUpperCase(), ""+((Realtime)realtimes.get(k)).getSettlementPrice());
          // The previous settlement price is stored unconditionally, even when it is zero.
          this.chicangView.otherPriceMap.put(stock.getCode().toUpperCase(), ""+((Realtime)realtimes.get(k)).getPrevSettlementPrice());
        }
      // One refresh after all quotes are applied.
      this.chicangView.refreshData();
    }
  }
}
