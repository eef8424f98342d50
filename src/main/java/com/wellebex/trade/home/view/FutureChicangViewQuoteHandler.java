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

  FutureChicangViewQuoteHandler(FutureChicangView paramFutureChicangView)
  {
    this.chicangView = paramFutureChicangView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Any other message id is ignored, so obj is only cast for these two.
    if ((paramMessage.what != 3001) && (paramMessage.what != 4001))
      return;
    DataCenterMessage localDataCenterMessage = (DataCenterMessage)paramMessage.obj;
    List localList = new ArrayList();
    localList = localDataCenterMessage.getRealtimeList(localList);
    // Copy the quote fields onto every held contract with the same code
    if (paramMessage.what == 4001)
    {
      // For each quote, every held contract with an equal code is updated, so duplicate holdings
      // all get the same values.
      for (int i = 0; i < localList.size(); i++)
      {
        for (int j = 0; j < this.chicangView.stockList.size(); j++)
        {
          Realtime localRealtime2 = (Realtime)localList.get(i);
          Stock localStock3 = ((Realtime)localList.get(i)).getStock();
          if (!((Stock)this.chicangView.stockList.get(j)).getCode().equalsIgnoreCase(localStock3.getCode()))
            continue;
          ((Stock)this.chicangView.stockList.get(j)).setStockName(localStock3.getStockName());
          ((Stock)this.chicangView.stockList.get(j)).getmCodeInfoNew().setStockName(localStock3.getStockName());
          ((Stock)this.chicangView.stockList.get(j)).setNewPrice(localRealtime2.getLastPrice());
          ((Stock)this.chicangView.stockList.get(j)).setPrevClosePrice(localRealtime2.getPrevClosePrice());
          ((Stock)this.chicangView.stockList.get(j)).setPrevSettlementPrice(localRealtime2.getPrevSettlementPrice());
          ((Stock)this.chicangView.stockList.get(j)).setNewPrice(localRealtime2.getLastPrice());
          ((Stock)this.chicangView.stockList.get(j)).setChiCang(localRealtime2.getTotalCapital());
          ((Stock)this.chicangView.stockList.get(j)).setRiZeng(""+localRealtime2.getPendingOrders());
          ((Stock)this.chicangView.stockList.get(j)).setAmount(""+localRealtime2.getTradeCount());
          // In the 4001 branch a price is only replaced, never added; codes absent after the last
          // 3001 stay absent.
          if (!this.chicangView.latestPriceMap.containsKey(localStock3.getCode().toUpperCase()))
            continue;
          this.chicangView.latestPriceMap.remove(localStock3.getCode().toUpperCase());
          this.chicangView.latestPriceMap.put(localStock3.getCode().toUpperCase(), ""+localRealtime2.getLastPrice());
        }
        // This runs once per quote, not once per message, so a message with three quotes reloads
        // three times and an empty one never does.
        this.chicangView.reloadData();
      }
    }
    else if (paramMessage.what == 3001)
    {
      // Cleared first so codes no longer in the quote set lose their price.
      this.chicangView.latestPriceMap.clear();
      for (int k = 0; k < localList.size(); k++)
        for (int m = 0; m < this.chicangView.stockList.size(); m++)
        {
          Stock localStock2 = ((Realtime)localList.get(k)).getStock();
          if (!((Stock)this.chicangView.stockList.get(m)).getCode().equalsIgnoreCase(localStock2.getCode()))
            continue;
          ((Stock)this.chicangView.stockList.get(m)).setStockName(localStock2.getStockName());
          ((Stock)this.chicangView.stockList.get(m)).getmCodeInfoNew().setStockName(localStock2.getStockName());
          ((Stock)this.chicangView.stockList.get(m)).setNewPrice(((float)((Realtime)localList.get(k)).getLastPrice()));
          ((Stock)this.chicangView.stockList.get(m)).setPrevClosePrice(((float)((Realtime)localList.get(k)).getPrevClosePrice()));
          ((Stock)this.chicangView.stockList.get(m)).setPrevSettlementPrice(((float)((Realtime)localList.get(k)).getPrevSettlementPrice()));
          ((Stock)this.chicangView.stockList.get(m)).setNewPrice(((float)((Realtime)localList.get(k)).getLastPrice()));
          ((Stock)this.chicangView.stockList.get(m)).setChiCang(((Realtime)localList.get(k)).getTotalCapital());
          ((Stock)this.chicangView.stockList.get(m)).setRiZeng(""+((Realtime)localList.get(k)).getPendingOrders());
          ((Stock)this.chicangView.stockList.get(m)).setAmount(""+((Realtime)localList.get(k)).getTradeCount());
          // A zero or negative last price is not stored, leaving the code out of the map unless a
          // settlement price follows.
          if (((Realtime)localList.get(k)).getLastPrice() > 0.0D)
            this.chicangView.latestPriceMap.put(localStock2.getCode().toUpperCase(), ""+((Realtime)localList.get(k)).getLastPrice());
          // A settlement price, when present, replaces the last price
          if (((Realtime)localList.get(k)).getSettlementPrice() > 0.0D)
            this.chicangView.latestPriceMap.put(localStock2.getCode().toUpperCase(), ""+((Realtime)localList.get(k)).getSettlementPrice());
          // The previous settlement price is stored unconditionally, even when it is zero.
          FutureChicangView localFutureChicangView = this.chicangView;
          String str1 = localStock2.getCode().toUpperCase();
          String str2 = ""+((Realtime)localList.get(k)).getPrevSettlementPrice();
          localFutureChicangView.otherPriceMap.put(str1, str2);
        }
      // One refresh after all quotes are applied.
      this.chicangView.refreshData();
    }
  }
}
