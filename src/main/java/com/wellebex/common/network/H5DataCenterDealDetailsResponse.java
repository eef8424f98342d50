/*
 * Converts a tick-by-tick deal reply (a field 106 sequence) into a DealDetails53 with one
 * StockTickItem53 per record. The center is then told to notify the handler with what 6005 and no
 * extra object. Prices are divided by the price unit the center reports for the stock's type code;
 * time, volume, deal count and direction are copied as integers. Handlers therefore always get a
 * DealDetails53 with a non-null tick list for each reply.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Builds tick-by-tick deal details from field 106 and always posts what 6005, even when the field
 * is absent.
 */
class H5DataCenterDealDetailsResponse implements INetworkResponse
  {
    final H5DataCenter center;
    final Handler handler;
    /**
     * The requested stock; only its type code is read, to pick the price unit.
     */
    final Stock stock;

    H5DataCenterDealDetailsResponse(H5DataCenter center, Handler handler, Stock stock)
    {
      this.center = center;
      this.handler = handler;
      this.stock = stock;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
      HsFieldItem item = message.getBody().getItem(106);
      // A missing field yields an empty tick list rather than null, so receivers can iterate
      // without a null check.
      if (HsNoneItem.NONE == item)
      {
        DealDetails53 emptyDetails = new DealDetails53();
        emptyDetails.setTickItems(new ArrayList<StockTickItem53>());
        this.center.notifyHandler(emptyDetails, this.handler, 6005, null);
        return;
      }
      DealDetails53 details = new DealDetails53();
      // Field 106 is read a second time; the NONE test above ensures it is the real item before
      // the cast.
      HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(106);
      ArrayList<StockTickItem53> list = new ArrayList<>();
      int count = sequence.size();
      // Raw prices are scaled by the unit of the stock's type
      double priceUnit = this.center.getPriceUnit(this.stock.getStockTypeCode());
      for (int i = 0; i < count; i++)
      {
        HsCommRecord record = sequence.getRecord(i);
        StockTickItem53 tickItem = new StockTickItem53();
        // The price arrives as a scaled integer; for example 12345 with a unit of 1000 gives
        // 12.345.
        double price = record.getInt64(44);
        tickItem.setPrice(price / priceUnit);
        // Fields as the templates name them: 10014 time, 387 business_amount (the deal's volume),
        // 20014 business_count (deal number), 109 business_direction.
        tickItem.setTime((int) record.getInt64(10014));
        tickItem.setVolume(record.getInt32(387));
        tickItem.setTotal(record.getInt64(20014));
        tickItem.setDirection(record.getInt64(109));
        list.add(tickItem);
      }
      // An empty sequence still produces a DealDetails53 with an empty list, the same shape as the
      // missing-field case.
      details.setTickItems(list);
      this.center.notifyHandler(details, this.handler, 6005, null);
    }
  }
