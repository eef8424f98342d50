/*
 * Handles server pushes that carry a field 20030 sequence of quote records. For each record it
 * builds a Stock (name from 55, code from 48, type from 167) and a Realtime, which the center
 * fills from the record and that Stock. The finished list becomes the center's pushRealtimeList
 * and is then handed to the listener, so the cache and the listener hold the same list instance. A
 * push without field 20030 is ignored.
 */
package com.wellebex.common.network;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;

import java.util.ArrayList;

/**
 * Server-push callback that rebuilds the realtime list from field 20030 and hands it to the
 * optional listener.
 */
class H5DataCenterAutoPushToListener implements INetworkServerPush
  {
    /**
     * Supplies fillRealtime and owns the pushRealtimeList field, which this callback overwrites on
     * every push that carries data.
     */
    final H5DataCenter center;
    /**
     * Listener fixed at construction. It may be null, and it is checked before each call.
     */
    final AutoPushUtil.onAutoNetWorkListener listener;

    H5DataCenterAutoPushToListener(H5DataCenter center, AutoPushUtil.onAutoNetWorkListener listener)
    {
      this.center = center;
      this.listener = listener;
    }

    @Override
    public void onPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
    {
      HsFieldItem item = message.getBody().getItem(20030);
      if (item != HsNoneItem.NONE)
      {
        HsCommSequenceItem sequence = (HsCommSequenceItem)item;
        // An empty sequence yields an empty list, which still replaces the cache and still reaches
        // the listener.
        int count = sequence.size();
        ArrayList<Realtime> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
          HsCommRecord record = sequence.getRecord(i);
          Realtime realtime = new Realtime();
          // The Realtime is added before it is filled in, so the list keeps insertion order even
          // if filling changes the object.
          list.add(realtime);
          Stock stock = new Stock();
          // Both branches read field 55, so the name is taken from the record whatever isEmpty
          // returns.
          stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
          // Each record gets its own Stock, so fillRealtime sees this record's code and type and
          // never a shared stock.
          stock.setCodeAndType(record.getString(48), record.getString(167));
          this.center.fillRealtime(record, realtime, stock);
        }
        // Replaces the center's cached push list with this batch; a push without field 20030
        // leaves the old list in place.
        this.center.pushRealtimeList = list;
        // The listener may be null; the cache is still updated without one.
        if (this.listener != null)
          this.listener.onDataReceived(list);
      }
    }
  }
