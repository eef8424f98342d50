/*
 * Handles a code search reply. Each record in the field 20030 sequence becomes a Stock with name,
 * code and type, and the list goes to the center's notifyHandler with what 3002 and the caller's
 * extra object. No Realtime is built, so only identity fields are filled. Each reply produces one
 * 3002 notification.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Builds a Stock list from the field 20030 sequence and posts it to the handler as what 3002.
 */
class H5DataCenterSearchResponse implements INetworkResponse
  {
    final H5DataCenter center;
    final Handler handler;
    /**
     * Returned to the handler with a found list only; the missing-field path passes null instead.
     */
    final Object extra;

    H5DataCenterSearchResponse(H5DataCenter center, Handler handler, Object extra)
    {
      this.center = center;
      this.handler = handler;
      this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
      HsFieldItem item = message.getBody().getItem(20030);
      if (item != HsNoneItem.NONE)
      {
        HsCommSequenceItem sequence = (HsCommSequenceItem)item;
        int count = sequence.size();
        // The list is untyped but holds only Stock objects, in record order.
        ArrayList list = new ArrayList();
        for (int i = 0; i < count; i++)
        {
          Stock stock = new Stock();
          HsCommRecord record = sequence.getRecord(i);
          // Both branches read field 55, so the name is always that field's value.
          stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
          // Code comes from field 48 and the type from field 167.
          stock.setCodeAndType(record.getString(48), record.getString(167));
          list.add(stock);
        }
        this.center.notifyHandler(list, this.handler, 3002, this.extra);
        // Prevents the null notification below from also being sent.
        return;
      }
      // A missing sequence still posts 3002, with a null list and null extra.
      this.center.notifyHandler(null, this.handler, 3002, null);
    }
  }
