/*
 * Decodes the extended trend answer with the same head, count and extra-data steps as
 * AnsTrendData, but 24832 also selects the wide layout, and PriceVolExtItem records are read. When
 * wide, the real-time record's reported size decides the skip, with a floor of 184 bytes. When
 * narrow, the record is created with the extra true flag and a fixed 136 bytes is skipped. Items
 * are 24 bytes wide or 20 narrow.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 扩展走势应答
 */
public class AnsTrendExtData extends AnsTrendData {

    public AnsTrendExtData(byte[] rawData) throws Exception {
        this(rawData, 0);
        this.rawData = rawData;
    }

    public AnsTrendExtData(byte[] rawData, int offset) throws Exception {
        int  pos = offset;
        head = new DataHead(rawData, pos);
        pos += 16;

        // A local count goes through setCount because the parent's field is private; the same
        // local sizes the item list and bounds the loop.
        short count = ByteArrayUtil.readShortLE(rawData, pos);
        setCount(count);
        pos += 4;

        boolean useInt64 = false;
        StockOtherData otherData = null;

        short kzhz = DtkConfig.getInstance().getProtocolType();

        if (kzhz == 64) {
            if (head != null) {
                int type = 0xff00 & head.getCodeInfo().getCodeType();

                if (  (type == 4352) ||
                      (type == 4608) ||
                      (type == 4864) ||
                      (type == 24832)) {
                    otherData = new StockOtherData(rawData, pos, true);
                    useInt64 = true;
                    pos += 36;
                }
                else {
                    otherData = new StockOtherData(rawData, pos, false);
                    pos += 24;
                }
            }
        }
        else {
            otherData = new StockOtherData(rawData, pos, false);
            pos += 24;
        }
        
        // Stored through the setter because the parent's otherData field is private.
        setOtherData(otherData);

        if(useInt64) {
            realTimeData = AbstractRealTimeData.create(head.getCodeInfo(),
                rawData, pos);
            int realTimeLength = realTimeData.getSize();

            // 实时数据至少占184字节
            if(realTimeLength <= 184)
                realTimeLength = 184;
            pos = pos + realTimeLength;
        }
        else {
            realTimeData = AbstractRealTimeData.create(head.getCodeInfo(),
                    rawData, pos, true);
            pos = pos + 136;
        }

        priceVolItems = new ArrayList<PriceVolItem>(count);
        int offset2;
        if(useInt64) {
            offset2 = 24;
        }
        else {
            offset2 = 20;
        }

        // Each PriceVolExtItem is stored in the inherited list, which is typed as PriceVolItem.
        for (int index = 0; index < count; index++) {
            PriceVolExtItem oneData = new PriceVolExtItem(rawData, pos, useInt64);
            priceVolItems.add(oneData);
            pos += offset2;
        }
    }
}
