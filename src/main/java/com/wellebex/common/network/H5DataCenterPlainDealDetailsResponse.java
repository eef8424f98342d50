/*
 * Turns a network reply holding a sequence of tick records into a DealDetails object and posts it
 * to the stored handler through the shared H5DataCenter with code 6005. Item 106 of the reply body
 * is read as a record sequence. Each record's price is divided by the price unit the center
 * returns for the stock's type code, while time, volume and total are copied as they are.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.DealDetails;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

class H5DataCenterPlainDealDetailsResponse implements INetworkResponse
  {
    final H5DataCenter center;
    final Stock stock;
    final Handler handler;

    H5DataCenterPlainDealDetailsResponse(H5DataCenter center, Stock stock, Handler handler)
    {
      this.center = center;
      this.stock = stock;
      this.handler = handler;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
      HsFieldItem item = message.getBody().getItem(106);
      // A reply without item 106 stops here, so the handler receives no message at all.
      if (HsNoneItem.NONE == item)
      {
        return;
      }
      DealDetails details = new DealDetails();
      HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(106);
      ArrayList<StockTickItem> list = new ArrayList<>();
      int count = sequence.size();
      // Raw prices are scaled by the unit of the stock's type
      double priceUnit = this.center.getPriceUnit(this.stock.getStockTypeCode());
      for (int i = 0; i < count; i++)
      {
        HsCommRecord record = sequence.getRecord(i);
        StockTickItem tickItem = new StockTickItem();
        // Example: with a raw price of 12345 and a price unit of 100, the tick price becomes
        // 123.45.
        double price = record.getInt64(44);
        tickItem.setPrice(price / priceUnit);
        // The time is read as a 64-bit value and cast to int, which keeps only its low 32 bits.
        tickItem.setTime((int) record.getInt64(10014));
        tickItem.setVolume(record.getInt32(387));
        tickItem.setTotal(record.getInt64(20014));
        // Ticks keep the order of the records in the sequence.
        list.add(tickItem);
      }
      details.setTickItems(list);
      this.center.notifyHandler(details, this.handler, 6005, null);
    }
  }
