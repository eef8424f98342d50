/*
 * Handles pushed quote updates for a list of stocks. Each record in the field 20030 sequence
 * becomes a Realtime, filled by the center from the record and from a per-record Stock built from
 * fields 55, 48 and 167. The new list replaces the center's realtimeList and is then sent with
 * what 4001 and the extra object fixed at construction. The cache is swapped before sending, so
 * receivers of 4001 and readers of realtimeList see the same list.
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
 * Server push handler for realtime quotes; parses as H5DataCenterSnapshotsResponse, sends as 4001.
 */
class H5DataCenterSnapshotsPush implements INetworkServerPush {
    final H5DataCenter center;
    final Handler handler;
    /**
     * Stored once and attached to every push's message, since the same callback serves all pushes.
     */
    final Object extra;

    H5DataCenterSnapshotsPush(H5DataCenter center, Handler handler, Object extra) {
        this.center = center;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onPush(IH5Session.MessageErrors errorStringId, HsCommMessage response, IH5Session session) {
        HsFieldItem infoItem = response.getBody().getItem(20030);
        // When field 20030 is absent, nothing is sent and the center's realtimeList is left
        // unchanged.
        if (infoItem != HsNoneItem.NONE) {
            HsCommSequenceItem sequenceItem = (HsCommSequenceItem) infoItem;
            // An empty sequence still replaces the cache with an empty list and sends it.
            int length = sequenceItem.size();
            ArrayList<Realtime> realtimeList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                HsCommRecord record = sequenceItem.getRecord(i);
                Realtime realtime = new Realtime();
                // The quote is added before it is filled; it is the same object, so the list ends
                // up holding the filled values.
                realtimeList.add(realtime);
                Stock stock = new Stock();
                stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
                stock.setCodeAndType(record.getString(48), record.getString(167));
                this.center.fillRealtime(record, realtime, stock);
            }
            this.center.realtimeList = realtimeList;
            this.center.sendToHandler(realtimeList, this.handler, 4001, this.extra);
        }
    }
}
