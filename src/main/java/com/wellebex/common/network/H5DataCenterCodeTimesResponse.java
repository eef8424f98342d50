/*
 * Parses a field 20030 reply into Realtime entries that carry only a stock code (field 48) and an
 * update time (field 20110). The list goes to the center's notifyHandler with what 2008 and the
 * caller's extra object. Unlike the snapshot parsers it never calls fillRealtime, so every other
 * field keeps the value a new Realtime starts with. Each reply leads to one 2008 notification
 * unless parsing throws first.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Turns a response's field 20030 sequence into a list of Realtime entries and posts it to the
 * handler with what 2008.
 */
class H5DataCenterCodeTimesResponse implements INetworkResponse
  {
    final H5DataCenter center;
    final Handler handler;
    /**
     * Opaque value returned to the handler unchanged with a found list; the missing-field path
     * drops it.
     */
    final Object extra;

    H5DataCenterCodeTimesResponse(H5DataCenter center, Handler handler, Object extra)
    {
      this.center = center;
      this.handler = handler;
      this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errors, HsCommMessage message)
    {
      HsFieldItem item = message.getBody().getItem(20030);
      // An absent field comes back as the HsNoneItem singleton, not null, so identity comparison
      // is the test for "missing".
      if (item != HsNoneItem.NONE)
      {
        HsCommSequenceItem sequence = (HsCommSequenceItem)item;
        int count = sequence.size();
        // The list is untyped, but it only ever holds Realtime entries, in record order.
        ArrayList list = new ArrayList();
        for (int i = 0; i < count; i++)
        {
          HsCommRecord record = sequence.getRecord(i);
          Realtime realtime = new Realtime();
          // Field 48 is taken as the code, and the type field 167 is never read here.
          String code = record.getString(48);
          // Long.parseLong throws NumberFormatException on an empty or non-numeric field 20110,
          // which aborts the whole batch.
          long time = Long.parseLong(record.getString(20110));
          realtime.setUpdateTime(time);
          // Only the code is known here; the name is set to an empty string.
          realtime.setStockCodeAndType(code, "");
          list.add(realtime);
        }
        // The return stops the null notification below from also being sent.
        this.center.notifyHandler(list, this.handler, 2008, this.extra);
        return;
      }
      // With no sequence the handler still gets a 2008 message, carrying a null list and a null
      // extra.
      this.center.notifyHandler(null, this.handler, 2008, null);
    }
  }
