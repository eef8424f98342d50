/*
 * Parses one fixed 96-byte little-endian futures quote record. The constructor fills the inherited
 * price, volume, count and market-status fields and keeps settlement and order-book volumes
 * locally. Each field is read in turn, with the offset moving 4 bytes per field. getImbalanceRatio
 * derives a ratio from two of the inherited totals.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * <p>
 * Title: HSQHRealTimeData
 * </p>
 */

public class HSQHRealTimeData extends AbstractRealTimeData {

	/**
	 * Twenty-four 4-byte fields × 4 bytes = 96.
	 */
	public static final int recordLength = 96;

	// 昨结算
	private int prevSettle;

	private int bidVolume1, bidVolume2, bidVolume3, bidVolume4, bidVolume5, askVolume1, askVolume2, askVolume3,
			askVolume4, askVolume5, totalBidVolume, totalAskVolume, lastTradeVolume;

	public HSQHRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public HSQHRealTimeData(byte[] buf, int offset) throws Exception {
		// Throws when the buffer holds fewer than offset + 96 bytes, before any field is read.
		if (buf.length >= offset + recordLength) {
			openPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			highPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			lowPrice = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			lastPrice = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			// turnover is read with readUIntLE from ByteArrayTool, unlike the other fields, which
			// use readIntLE.
			turnover = ByteArrayTool.readUIntLE(buf, offset);

			offset += 4;
			prevSettle = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			preClose = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			totalVolume = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			tradeCount = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			totalAmount = ByteArrayUtil.readIntLE(buf, offset);

			// 买量1
			offset += 4;
			// The five bid volumes sit one after another at record bytes 40 to 59.
			bidVolume1 = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			bidVolume2 = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			bidVolume3 = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			bidVolume4 = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			bidVolume5 = ByteArrayUtil.readIntLE(buf, offset);

			// 卖盘
			offset += 4;
			askVolume1 = ByteArrayUtil.readIntLE(buf, offset);
			offset += 4;
			askVolume2 = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			// marketStatus sits at byte 68, between askVolume2 and askVolume3, so the ask volumes
			// are not contiguous. Moving this read would shift every field after it.
			marketStatus = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			askVolume3 = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			askVolume4 = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			askVolume5 = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			totalBidVolume = ByteArrayUtil.readIntLE(buf, offset);

			offset += 4;
			totalAskVolume = ByteArrayUtil.readIntLE(buf, offset);

			// 最后成交量
			offset += 4;
			// The last field, at byte 92, ends exactly at the 96-byte record length.
			lastTradeVolume = ByteArrayUtil.readIntLE(buf, offset);
		} else {
			throw new Exception("Can't Constructs HSQHRealTimeData Object");
		}
	}

	public int getPrevSettle() {
		return prevSettle;
	}

	public int getBidVolume1() {
		return bidVolume1;
	}

	public int getBidVolume2() {
		return bidVolume2;
	}

	public int getBidVolume3() {
		return bidVolume3;
	}

	public int getBidVolume4() {
		return bidVolume4;
	}

	public int getBidVolume5() {
		return bidVolume5;
	}

	public int getAskVolume1() {
		return askVolume1;
	}

	public int getAskVolume2() {
		return askVolume2;
	}

	public int getAskVolume3() {
		return askVolume3;
	}

	public int getAskVolume4() {
		return askVolume4;
	}

	public int getAskVolume5() {
		return askVolume5;
	}

	public int getTotalBidVolume() {
		return totalBidVolume;
	}

	public int getTotalAskVolume() {
		return totalAskVolume;
	}

	public int getLastTradeVolume() {
		return lastTradeVolume;
	}

	/**
	 * (totalVolume - totalAmount) / (totalVolume + totalAmount)
	 * 
	 * @return 盘口压力比
	 */
	public float getImbalanceRatio() {
		// The numerator is cast to float, so the division is done in float and never throws. For
		// example, 300 and 100 give 200 / 400 = 0.5, and two zeros give NaN. The sum is narrowed
		// to int before dividing.
		return (float) (totalVolume - totalAmount) / (int) (totalVolume + totalAmount);
	}

	@Override
	public int getSize() {
		return recordLength;
	}
}
