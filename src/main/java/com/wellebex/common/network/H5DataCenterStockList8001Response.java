/*
 * Turns a reply's field 20070 sequence into a list of Realtime objects and posts it with what
 * 8001. Each record yields a Stock named from field 55, whose CodeInfo is built from the code in
 * field 48 and a numeric type parsed from field 167; the center's fillRealtime then fills a fresh
 * Realtime from the record and that stock. Entries are appended after filling, so the list keeps
 * record order, and the whole list goes out in one notifyHandler call with the handler and extra
 * from construction.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.Realtime;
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
 * Builds Realtime entries from the field 20070 sequence and posts them as what 8001; a missing
 * field posts nothing.
 */
class H5DataCenterStockList8001Response implements INetworkResponse
  {
    final H5DataCenter center;
    final Handler handler;
    final Object extra;

    H5DataCenterStockList8001Response(H5DataCenter center, Handler handler, Object extra)
    {
      this.center = center;
      this.handler = handler;
      this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
      HsFieldItem item = message.getBody().getItem(20070);
      if (HsNoneItem.NONE == item)
      {
        return;
      }
      // The field is fetched a second time and cast; a present item that is not a sequence throws
      // ClassCastException.
      HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(20070);
      ArrayList list = new ArrayList();
      int count = sequence.size();
      for (int i = 0; i < count; i++)
      {
        Realtime realtime = new Realtime();
        HsCommRecord record = sequence.getRecord(i);
        Stock stock = new Stock();
        // Both branches read field 55, so the name is always that field's value.
        stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
        String code = record.getString(48);
        // The type field is reduced to digits and parsed; if nothing numeric is left, parseLong
        // throws. The value is then narrowed to short, so anything above 32767 wraps.
        short type = (short)(int)Long.parseLong(Tool.toNumberString(record.getString(167)));
        stock.setCodeInfo(new CodeInfo(code, type));
        // The stock's code info must be set before this call, which fills the realtime from the
        // record.
        this.center.fillRealtime(record, realtime, stock);
        list.add(realtime);
      }
      // A present but empty sequence still posts, with an empty list.
      this.center.notifyHandler(list, this.handler, 8001, this.extra);
    }
  }
