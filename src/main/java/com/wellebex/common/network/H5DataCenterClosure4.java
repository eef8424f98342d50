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
class H5DataCenterClosure4 implements INetworkResponse {
    final H5DataCenter center;
    final Stock stock;
    final Handler handler;
    final Object obj;

    H5DataCenterClosure4(H5DataCenter center, Stock stock, Handler handler, Object obj) {
        this.center = center;
        this.stock = stock;
        this.handler = handler;
        this.obj = obj;
    }

    @Override
    public void a(IH5Session.MessageErrors errorStringId, HsCommMessage stubPara) {
        HsCommRecord bodyRecord = stubPara.f();
        double digit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
        HsFieldItem listItem = bodyRecord.e(20043);
        if (listItem != HsNoneItem.a) {
            HsCommSequenceItem list = (HsCommSequenceItem) listItem;
            this.stock.setPrevClosePrice(((double) bodyRecord.i(140)) / digit);
            int nLength = list.e();
            List<StockTrend53.Data> stockTrend53 = new ArrayList<>();
            // Starts as null; the first record always opens a new day because no current Data
            // exists yet.
            StockTrend53.Data data = null;
            double amountTemp = 0.0d;
            long totalVolume = 0;
            long preVolumeTemp = 0;
            for (int j = 0; j < nLength; j++) {
                StockTrend53.Item item = new StockTrend53.Item();
                HsCommRecord record = list.a(j);
                if (record != null) {
                    long date = record.i(20041);
                    item.setOpenTime(record.i(20041));
                    item.setCloseTime(record.i(10014));
                    item.setStartTime(record.i(20048));
                    item.setEndTime(record.i(104));
                    item.setPrice(((double) record.i(44)) / digit);
                    item.setPrevClose(((double) record.i(50)) / digit);
                    item.setAmount((double) record.i(8504));
                    item.setTime(record.i(10014));
                    item.setDate(record.i(95));
                    long volumeTemp = record.i(387);
                    // Records of the same day are added to the current Data with volume taken as
                    // the difference from the previous cumulative value.
                    if (H5DataCenter.access$13300(this.center, data, item)) {
                        item.setVolume(volumeTemp - preVolumeTemp);
                        data.addItem(item);
                    } else {
                        // start the trend data of a new day
                        StockTrend53.Data newData = new StockTrend53.Data();
                        newData.setDate(date);
                        newData.setIndexes(H5DataCenter.access$13400(this.center, this.stock));
                        stockTrend53.add(newData);
                        item.setVolume(volumeTemp);
                        newData.addItem(item);
                        data = newData;
                        // The price and volume totals reset at each new day, so the average never
                        // mixes days.
                        amountTemp = 0.0d;
                        totalVolume = 0;
                    }
                    // Updated for every record regardless of day, so the first item of a new day
                    // keeps its full volume.
                    preVolumeTemp = volumeTemp;
                    if (record.i(44) == 0) {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    } else {
                        totalVolume += volumeTemp;
                        // amountTemp is replaced, not summed, so the average divides the latest
                        // price times volume by the day's summed volume.
                        amountTemp = (((double) record.i(44)) / digit) * ((double) volumeTemp);
                    }
                    if (totalVolume != 0 && record.i(44) != 0) {
                        item.setAvgPrice(amountTemp / ((double) totalVolume));
                    } else {
                        item.setAvgPrice(this.stock.getPrevClosePrice());
                    }
                }
            }
            this.center.sendToHandler(stockTrend53, this.handler, 6007, this.obj);
        }
    }
}
