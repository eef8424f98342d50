/*
 * Decodes an intraday trend answer in one pass: head, count, extra stock data, the real-time
 * snapshot, then count price/volume items. Whether the wide layout applies depends on protocol 64
 * plus one of three code types. That single choice fixes the extra-data size (36 or 24), the bytes
 * skipped after the snapshot (160 or 112) and the item stride (12 or 8). The public one-argument
 * constructor keeps the source array after decoding.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 应答走势
 */
public class AnsTrendData extends AbstractTrend {

	// 数据条数
	private short count;
	// 额外信息
	private StockOtherData otherData;

	public AnsTrendData(byte[] rawData) throws Exception {
		this(rawData, 0);
		this.rawData = rawData;
	}

    /**
     * Does no decoding. AnsTrendExtData's constructors call it implicitly before they parse the
     * extended layout themselves.
     */
    public AnsTrendData() {
    	
    }
    
	private AnsTrendData(byte[] rawData, int offset) throws Exception {
		int pos = offset;
        boolean useInt64 = false;

		head = new DataHead(rawData, 0);
		pos += 16;
		// The count field spans 4 bytes, but only its first 2 are read, as a little-endian short.
		count = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 4;

        // 下面开始解析了, 股票的数据

        short kzhz = DtkConfig.getInstance().getProtocolType();

        if (kzhz == 64) {
            if (head != null) {
                int type = 0xff00 & head.getCodeInfo().getCodeType();

                if ( (type == 4352) ||
                    (type == 4608) ||
                    (type == 4864)) {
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


        realTimeData = AbstractRealTimeData.create(head.getCodeInfo(),
            rawData, pos);

        // The snapshot is skipped by a fixed size rather than the size it reports: 20 longs (160
        // bytes) when wide, 28 ints (112 bytes) otherwise.
        if(useInt64) {
            pos = pos + 20 * 8;
        }
        else {
            pos = pos + 28 * 4;
        }

        priceVolItems = new ArrayList<PriceVolItem>(count);
        int offsetX;
        if(useInt64) {
            offsetX = 12;
        }
        else {
            offsetX = 8;
        }

		// Items follow the snapshot back to back; with count 240 in narrow mode they take 240 * 8
		// = 1920 bytes.
		for (int index = 0; index < count; index++) {
			PriceVolItem oneData = new PriceVolItem(rawData, pos, useInt64);
			priceVolItems.add(oneData);
			pos += offsetX;
		}
	}

	public StockOtherData getOtherData() {
		return otherData;
	}

	public short getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public void setOtherData(StockOtherData otherData) {
		this.otherData = otherData;
	}
}
