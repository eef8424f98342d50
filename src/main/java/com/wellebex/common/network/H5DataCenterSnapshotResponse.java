/*
 * Handles a single-stock snapshot reply. The center's fillRealtime builds one Realtime from the
 * field 20030 sequence using the caller's Stock. The stock's previous close is then copied from
 * that Realtime, and the quote is sent with what 3001. A missing field sends nothing, so the
 * handler gets no 3001 for that request.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/**
 * Parses realtime quotes for one stock from field 20030 and sends them with what 3001 and no extra
 * object.
 */
class H5DataCenterSnapshotResponse implements INetworkResponse {
    final H5DataCenter center;
    /**
     * Shared with the caller and changed in place; its previous close is overwritten on every
     * reply that carries data.
     */
    final Stock stock;
    final Handler handler;

    H5DataCenterSnapshotResponse(H5DataCenter center, Stock stock, Handler handler) {
        this.center = center;
        this.stock = stock;
        this.handler = handler;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        HsFieldItem infoItem = stubPara.getBody().getItem(20030);
        if (infoItem != HsNoneItem.NONE) {
            // Only the first record of the sequence is used.
            HsCommRecord record = ((HsCommSequenceItem) infoItem).getRecord(0);
            Realtime realtime = new Realtime();
            this.center.fillRealtime(record, realtime, this.stock);
            // Updates the stock's previous close so later trend parsing divides by the same
            // reference.
            this.stock.setPrevClosePrice(realtime.getPrevClosePrice());
            this.center.sendToHandler(realtime, this.handler, 3001, null);
        }
    }
}
