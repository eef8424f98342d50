/*
 * Converts a K-line reply into StockKline.Item objects, one per record of the field 20050
 * sequence. Decoding each record is left to the center's fillKlineItem, which also receives the
 * requested stock. The finished list goes to sendToHandler with what 6002 and the caller's extra
 * object, so the handler sees items in sequence order.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the K-line items from field 20050 and sends them to the handler with what 6002; an absent
 * list sends nothing.
 */
class H5DataCenterKlineResponse implements INetworkResponse {
    final H5DataCenter center;
    /**
     * Passed unchanged to fillKlineItem together with each record.
     */
    final Stock stock;
    final Handler handler;
    final Object extra;

    H5DataCenterKlineResponse(H5DataCenter center, Stock stock, Handler handler, Object extra) {
        this.center = center;
        this.stock = stock;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        HsCommRecord bodyRecord = stubPara.getBody();
        if (bodyRecord.getItem(20050) != HsNoneItem.NONE) {
            List<StockKline.Item> klineItems = new ArrayList<>();
            // Second lookup of field 20050; the test above ensures it is not the NONE item.
            HsCommSequenceItem list = (HsCommSequenceItem) bodyRecord.getItem(20050);
            int nLength = list.size();
            for (int x = 0; x < nLength; x++) {
                // The record is passed as returned, even if null; filling klineItem is left to the
                // center's shared converter.
                HsCommRecord record = list.getRecord(x);
                StockKline.Item klineItem = new StockKline.Item();
                this.center.fillKlineItem(record, klineItem, this.stock);
                klineItems.add(klineItem);
            }
            // An empty sequence still sends, with an empty list.
            this.center.sendToHandler(klineItems, this.handler, 6002, this.extra);
        }
    }
}
