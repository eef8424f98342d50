/*
 * Decodes a trade back-search answer: a 16-byte data head, a 2-byte item count, a 2-byte total,
 * then itemCount StockTick records read in order. Record and volume width follow from the protocol
 * type and the code type in the head. Cumulative volumes are turned into per-record amounts.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交回溯应答
 */
public class AnsTransSearch extends AnswerData {

	private short total;
	private List<StockTick> ticks;

	public AnsTransSearch(byte[] rawData) throws Exception {
		this(rawData, 0);
	}

	public AnsTransSearch(byte[] rawData, int offset) throws Exception {
		int pos = offset, itemCount = 0, index = 0;
		boolean useInt64 = true;

		head = new DataHead(rawData, pos);
		pos += 16;

		itemCount = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 2;

		// total is stored as sent and plays no part in parsing; only itemCount drives the loop.
		total = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 2;
		ticks = new ArrayList<StockTick>();

        short kzhz = DtkConfig.getInstance().getProtocolType();

        // There is no zero-type fallback with a size check here, so only the three listed code
        // types under protocol 64 get 28-byte records.
        if ((kzhz == 64) && head != null) {
            int type = 0xff00 & head.getCodeInfo().getCodeType();

            if ((type == 4352) ||
                (type == 4608) ||
                (type == 4864)) {
                useInt64 = true;
            }
            else {
                useInt64 = false;
            }
        }
        else {
            useInt64 = false;
        }


        long preVolume = 0;
		int offsetX = (useInt64) ? (StockTick.LONG_LENGTH) : (StockTick.SHORT_LENGTH);
		// The volume is this total minus the previous one, as in AnsStockTick, so records
		// are taken to run from oldest to newest. The first record keeps its total.
		for (index = 0; index < itemCount; index++) {
            StockTick oneTick = new StockTick(rawData, pos, useInt64);

            long temp = oneTick.getVolume();
            oneTick.setVolume(oneTick.getVolume() - preVolume);
            preVolume = temp;

            ticks.add(oneTick);
			pos += offsetX;
		}
	}

	/**
	 * Returns null rather than throwing for any index outside 0 to size - 1.
	 */
	public StockTick getTick(int index) {
		if (index >= 0 && index < ticks.size())
			return ticks.get(index);
		else
			return null;
	}

	public List<StockTick> getTicks() {
		return ticks;
	}

	public int getTotal() {
		return total;
	}
}
