/*
 * Handles a one-off reply with quotes for many stocks. Each record of the field 20030 sequence
 * becomes a Realtime, filled by the center from the record and a per-record Stock with name (55),
 * code (48) and type (167). The list, in record order, becomes the center's realtimeList and is
 * then sent through sendToHandler with what 3001 and the caller's extra. It shares what 3001 with
 * the single-stock snapshot reply, but here the object is a list, there a single Realtime.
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
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Parses realtime quotes for many stocks from field 20030, keeps the list on the center, and sends
 * it with what 3001.
 */
class H5DataCenterSnapshotsResponse implements INetworkResponse {
    final H5DataCenter center;
    final Handler handler;
    /**
     * Passed back with both the filled list and the empty-list reply.
     */
    final Object extra;

    H5DataCenterSnapshotsResponse(H5DataCenter center, Handler handler, Object extra) {
        this.center = center;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        HsFieldItem infoItem = stubPara.getBody().getItem(20030);
        if (infoItem != HsNoneItem.NONE) {
            HsCommSequenceItem sequenceItem = (HsCommSequenceItem) infoItem;
            int length = sequenceItem.size();
            ArrayList<Realtime> realtimeList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                HsCommRecord record = sequenceItem.getRecord(i);
                Realtime realtime = new Realtime();
                // A new Stock per record, so fillRealtime reads this record's code and type.
                Stock stock = new Stock();
                // Both branches read field 55, so the name is field 55 either way.
                stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
                stock.setCodeAndType(record.getString(48), record.getString(167));
                this.center.fillRealtime(record, realtime, stock);
                // Added after filling, unlike the push variant; the outcome is the same because
                // the list holds references.
                realtimeList.add(realtime);
            }
            // Replaced before sending, so a receiver that reads realtimeList sees this batch.
            this.center.realtimeList = realtimeList;
            this.center.sendToHandler(realtimeList, this.handler, 3001, this.extra);
            return;
        }
        // When field 20030 is absent, an empty list is still sent, so the handler always gets a
        // reply; the center's realtimeList is left unchanged.
        this.center.sendToHandler(new ArrayList<Realtime>(), this.handler, 3001, this.extra);
    }
}
