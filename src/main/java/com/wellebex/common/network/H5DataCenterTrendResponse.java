/*
 * Converts a trend reply into a StockTrend53.Data for the stock given at construction and sends it
 * with what 6001. The previous close from field 140 is scaled by the price unit and stored on the
 * stock first, because the average-price fallback reads it back from there; the day's date comes
 * from field 20041. Each record of field 20043 then becomes one Item, in record order, holding
 * scaled price and previous close, per-record volume, a running volume-weighted average price,
 * amount, time and date.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Builds one day of trend data for a stock from field 20043 and sends it to the handler with what
 * 6001; an absent list sends nothing.
 */
class H5DataCenterTrendResponse implements INetworkResponse {
    final H5DataCenter center;
    final Stock stock;
    final Handler handler;
    final Object extra;

    H5DataCenterTrendResponse(H5DataCenter center, Stock stock, Handler handler, Object extra) {
        this.center = center;
        this.stock = stock;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        long amountTemp;
        HsCommRecord bodyRecord = stubPara.getBody();
        // Raw prices are integers; dividing by this unit gives real prices, e.g. 1234 with a unit
        // of 100 gives 12.34.
        double digit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
        HsFieldItem listItem = bodyRecord.getItem(20043);
        if (listItem != HsNoneItem.NONE) {
            HsCommSequenceItem list = (HsCommSequenceItem) listItem;
            double totalPrice = 0.0d;
            StockTrend53.Data data = new StockTrend53.Data();
            this.stock.setPrevClosePrice(((double) bodyRecord.getInt64(140)) / digit);
            data.setDate(bodyRecord.getInt64(20041));
            ArrayList<StockTrend53.Item> items = new ArrayList<>();
            int nLength = list.size();
            long totalVolume = 0;
            long preVolumeTemp = 0;
            for (int j = 0; j < nLength; j++) {
                StockTrend53.Item item = new StockTrend53.Item();
                HsCommRecord record = list.getRecord(j);
                // A null record yields an all-zero item without time or date and leaves
                // preVolumeTemp unchanged, so the next record's volume is measured from the last
                // non-null one; if record 0 is null, record 1 keeps its full cumulative value.
                if (record != null) {
                    item.setPrice(((double) record.getInt64(44)) / digit);
                    item.setPrevClose(((double) record.getInt64(50)) / digit);
                    // Volumes in field 387 are cumulative, so each item's volume is the difference
                    // from the previous record, e.g. 100, 250, 300 gives 100, 150, 50. The first
                    // record keeps its full value.
                    long volumeTemp = record.getInt64(387);
                    if (j == 0) {
                        amountTemp = volumeTemp;
                        preVolumeTemp = volumeTemp;
                    } else {
                        amountTemp = volumeTemp - preVolumeTemp;
                        preVolumeTemp = volumeTemp;
                    }
                    // A zero price counts as no trade: the average falls back to the previous
                    // close and the volume is not added to the total.
                    if (record.getInt64(44) == 0) {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    } else {
                        // totalPrice sums price times each record's own volume, so the average
                        // is weighted by volume over the summed volumes.
                        totalPrice += ((double) record.getInt64(44)) / digit * ((double) amountTemp);
                        totalVolume += amountTemp;
                    }
                    // Worked trace with unit 100: records priced 1000, 0, 1020 with cumulative
                    // volumes 100, 150, 300 give volumes 100, 50, 150; the averages are 10.00, the
                    // previous close, then (10.00 × 100 + 10.20 × 150) / 250 = 10.12, because the
                    // 50 traded at price zero is left out of both sums.
                    if (totalVolume != 0 && record.getInt64(44) != 0) {
                        item.setAvgPrice(totalPrice / ((double) totalVolume));
                    } else {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    }
                    item.setVolume(amountTemp);
                    // The amount is taken raw from field 8504 and is not divided by the price
                    // unit.
                    item.setAmount((double) record.getInt64(8504));
                    item.setTime(record.getInt64(10014));
                    item.setDate(record.getInt64(95));
                } else {
                    item.setPrice((double) 0);
                    item.setAvgPrice((double) 0);
                    item.setPrevClose((double) 0);
                    item.setVolume(0L);
                    item.setAmount((double) 0);
                }
                items.add(item);
            }
            data.setItems(items);
            // Sent with sendToHandler, not the notifyHandler used by the list callbacks; an empty
            // sequence still sends a Data with no items.
            this.center.sendToHandler(data, this.handler, 6001, this.extra);
        }
    }
}
