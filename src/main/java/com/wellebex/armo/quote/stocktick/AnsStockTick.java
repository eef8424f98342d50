/*
 * Decodes a tick-by-tick trade answer: a 16-byte data head, a count field, then that many
 * fixed-size StockTick records. The record width (24 or 28 bytes) is chosen from the configured
 * protocol type and the code type in the head. The same choice is passed to each StockTick so its
 * volume field is read as 4 or 8 bytes. Volumes arrive as running totals and become per-tick
 * amounts as the records are read in order.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应答分笔成交
 */
public class AnsStockTick extends AnswerData {

	private int tickCount;
	private List<StockTick> ticks;

	public AnsStockTick(byte[] rawData) throws Exception {
		this(rawData, 0);
	}

	public AnsStockTick(byte[] rawData, int offset) throws Exception {
		int pos = offset, index = 0;
		boolean useInt64 = true;
		head = new DataHead(rawData, pos);
		pos += 16;

		// The count field spans 4 bytes in the layout, but only its first 2 bytes are read, as a
		// little-endian short.
		tickCount = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 4;

        short kzhz = DtkConfig.getInstance().getProtocolType();

        int offsetX = StockTick.SHORT_LENGTH;

        // Wide records apply only under protocol 64 when the masked code type is one of the three
        // listed values, or when it is zero and the remaining bytes divide into exactly tickCount
        // 28-byte records. For example, 10 ticks with 280 bytes left pick 28, while 240 bytes left
        // (240 / 28 = 8) pick 24.
        if ((kzhz == 64) && head != null) {
            int type = 0xff00 & head.getCodeInfo().getCodeType();

            if ((type == 4352) ||
                (type == 4608) ||
                (type == 4864)) {
                useInt64 = true;
            }
            else if((type == 0) &&
                    (rawData.length - pos) / 28 == tickCount) {
                useInt64 = true;
            }
            else {
                useInt64 = false;
            }
        }
        else {
            useInt64 = false;
        }

		ticks = new ArrayList<StockTick>(tickCount);
		if(useInt64) {
		    offsetX = StockTick.LONG_LENGTH;
		}
		else {
		    offsetX = StockTick.SHORT_LENGTH;
		}

		// 服务端返回累计量，相邻两笔相减得到单笔量
		long preVolume = 0;
		for (index = 0; index < tickCount; index++) {
			StockTick oneTick = new StockTick(rawData, pos, useInt64);
			pos += offsetX;

			// The running total is kept before it is overwritten: totals 100, 250, 300 become
			// stored volumes 100, 150, 50.
			long temp = oneTick.getVolume();
			oneTick.setVolume(oneTick.getVolume() - preVolume);
			preVolume = temp;

			ticks.add(oneTick);
		}
	}

	public int getTickCount() {
		return tickCount;
	}

	public List<StockTick> getTicks() {
		return ticks;
	}

	@Override
	public byte[] getRawData() {
		return rawData;
	}
}
