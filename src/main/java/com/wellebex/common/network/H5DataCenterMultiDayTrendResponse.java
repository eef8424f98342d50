/*
 * Parses a multi-day trend reply. The field 20043 sequence holds records for several days, and
 * consecutive records the center judges to be the same day are grouped into one StockTrend53.Data.
 * Prices are integers divided by the price unit for the stock's type. The stock's previous close
 * is set from field 140 before the loop and serves as the fallback average. Volumes arrive
 * cumulative within a day and are turned into per-record volumes, alongside a running
 * volume-weighted average price per day. The grouped list is sent with what 6007 and the caller's
 * extra; a missing field sends nothing.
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
import java.util.List;

/**
 * Builds trend data spanning several days from field 20043, one Data per day, and sends the list
 * to the handler with what 6007.
 */
class H5DataCenterMultiDayTrendResponse implements INetworkResponse {
    final H5DataCenter center;
    final Stock stock;
    final Handler handler;
    final Object extra;

    H5DataCenterMultiDayTrendResponse(H5DataCenter center, Stock stock, Handler handler, Object extra) {
        this.center = center;
        this.stock = stock;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        HsCommRecord bodyRecord = stubPara.getBody();
        // Read before the field check, so the stock must have its code info set even when the
        // reply carries no trend list.
        double digit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
        HsFieldItem listItem = bodyRecord.getItem(20043);
        if (listItem != HsNoneItem.NONE) {
            HsCommSequenceItem list = (HsCommSequenceItem) listItem;
            // Set before any item is built, because the zero-price branches below read it back as
            // the fallback average.
            this.stock.setPrevClosePrice(((double) bodyRecord.getInt64(140)) / digit);
            int nLength = list.size();
            List<StockTrend53.Data> stockTrend53 = new ArrayList<>();
            // Starts as null; the first record always opens a new day because no current Data
            // exists yet.
            StockTrend53.Data data = null;
            double amountTemp = 0.0d;
            // totalVolume and amountTemp are the per-day denominator and numerator of the average
            // price.
            long totalVolume = 0;
            long preVolumeTemp = 0;
            for (int j = 0; j < nLength; j++) {
                StockTrend53.Item item = new StockTrend53.Item();
                HsCommRecord record = list.getRecord(j);
                // Null records are skipped without touching the day grouping or the running
                // totals.
                if (record != null) {
                    // Field 20041 serves both as the new day's date and as each item's open time.
                    long date = record.getInt64(20041);
                    item.setOpenTime(record.getInt64(20041));
                    item.setCloseTime(record.getInt64(10014));
                    item.setStartTime(record.getInt64(20048));
                    item.setEndTime(record.getInt64(104));
                    item.setPrice(((double) record.getInt64(44)) / digit);
                    item.setPrevClose(((double) record.getInt64(50)) / digit);
                    item.setAmount((double) record.getInt64(8504));
                    item.setTime(record.getInt64(10014));
                    item.setDate(record.getInt64(95));
                    long volumeTemp = record.getInt64(387);
                    // Records of the same day are added to the current Data with volume taken as
                    // the difference from the previous cumulative value.
                    if (this.center.isSameDay(data, item)) {
                        item.setVolume(volumeTemp - preVolumeTemp);
                        data.addItem(item);
                    } else {
                        // start the trend data of a new day
                        StockTrend53.Data newData = new StockTrend53.Data();
                        newData.setDate(date);
                        // Each day gets its own index set from the center for this stock.
                        newData.setIndexes(this.center.getTrendIndexes(this.stock));
                        stockTrend53.add(newData);
                        item.setVolume(volumeTemp);
                        newData.addItem(item);
                        data = newData;
                        // The price and volume totals reset at each new day, so the average never
                        // mixes days.
                        amountTemp = 0.0d;
                        totalVolume = 0;
                        preVolumeTemp = 0;
                    }
                    // On a new day preVolumeTemp was just reset to 0, so itemVolume is the full
                    // cumulative value; cumulative 500 then 800 gives 500 and then 300.
                    long itemVolume = volumeTemp - preVolumeTemp;
                    // Updated for every record regardless of day, so the first item of a new day
                    // keeps its full volume.
                    preVolumeTemp = volumeTemp;
                    // A record with a zero price adds nothing to the running totals and gets the
                    // previous close as its average.
                    if (record.getInt64(44) == 0) {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    } else {
                        totalVolume += itemVolume;
                        // amountTemp sums each record's price times its own volume, so the average
                        // divides the day's amount by the day's summed volume.
                        amountTemp += (((double) record.getInt64(44)) / digit) * ((double) itemVolume);
                    }
                    // Worked case: 100 at 10.0 then 300 at 10.4 gives (1000 + 3120) / 400 = 10.3.
                    if (totalVolume != 0 && record.getInt64(44) != 0) {
                        item.setAvgPrice(amountTemp / ((double) totalVolume));
                    } else {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    }
                }
            }
            // Days appear in the order in which their first record arrived.
            this.center.sendToHandler(stockTrend53, this.handler, 6007, this.extra);
        }
    }
}
