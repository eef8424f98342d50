/*
 * Registered by H5DataCenter.requestAutoPush when a Handler is given, one instance per
 * subscription, holding the center, handler and extra it delivers with. Each push builds fresh
 * Stock and Realtime objects, so lists handed out earlier are not changed by later pushes.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;

import java.util.ArrayList;

/**
 * Server-push callback that rebuilds realtime entries from field 20030, caches them on the center
 * and posts them as what 4001.
 */
class H5DataCenterAutoPushPost implements INetworkServerPush
  {
    final H5DataCenter center;
    final Handler handler;
    final Object extra;

    H5DataCenterAutoPushPost(H5DataCenter center, Handler handler, Object extra)
    {
      this.center = center;
      this.handler = handler;
      this.extra = extra;
    }

    @Override
    public void onPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
    {
      // 20030 is the code sequence, and its absence is reported as the HsNoneItem.NONE sentinel,
      // compared here by identity.
      HsFieldItem item = message.getBody().getItem(20030);
      if (item != HsNoneItem.NONE)
      {
        HsCommSequenceItem sequence = (HsCommSequenceItem)item;
        int count = sequence.size();
        ArrayList list = new ArrayList();
        for (int i = 0; i < count; i++)
        {
          HsCommRecord record = sequence.getRecord(i);
          Realtime realtime = new Realtime();
          // Added before filling so list order follows record order.
          list.add(realtime);
          // A new Stock is made per record, with no type code until setCodeAndType gives it field
          // 167.
          Stock stock = new Stock();
          // Both branches read field 55, so the name is always that field's value.
          stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
          // Code 48 and type 167 are the same fields addCode writes into requests.
          stock.setCodeAndType(record.getString(48), record.getString(167));
          // fillRealtime also writes the prices back onto this Stock.
          this.center.fillRealtime(record, realtime, stock);
        }
        // Overwrites the center's cached push list; a push without field 20030 changes nothing and
        // posts nothing.
        this.center.pushRealtimeList = list;
        // The list stored on the center is the one posted, so a handler that changes it also
        // changes pushRealtimeList.
        this.center.notifyHandler(list, this.handler, 4001, this.extra);
      }
    }
  }
