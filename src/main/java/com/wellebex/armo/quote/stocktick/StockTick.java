/*
 * Decodes one trade tick from a byte array: sequence, buy/sell flag, type, price, volume, amount,
 * an upper limit and an auxiliary value, read little-endian. Volume takes 8 bytes when the caller
 * passes the wide flag and 4 otherwise, giving 28- or 24-byte records. The answer classes choose
 * that flag, then rewrite volume through setVolume from a running total into a per-tick amount.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 分笔成交数据
 */

public class StockTick {

	/*
	 * 以下字段是分笔成交的有效值
	 */
	private short sequence;
	/**
	 * 买卖标志，价格大于upperLimit时置为1
	 */
	private byte bsFlag;
	private byte type;
	private long price;

	/**
	 * 从服务器取得的数据代表此价格的总量,客户经过相邻2价格的计算后，得到每价格单一的数量
	 */
	private long volume;
	private long amount;
	private long upperLimit;
	private long auxValue;

	public StockTick(byte[] rawData, boolean bIs64) {
		this(rawData, 0, bIs64);
	}

	/**
	 * Layout: 2 sequence + 1 flag + 1 type + 4 price + 4 or 8 volume + 4 amount + 4 upper limit +
	 * 4 aux = 24 or 28 bytes, matching SHORT_LENGTH and LONG_LENGTH.
	 */
	public StockTick(byte[] rawData, int offset, boolean bIs64) {
		int pos = offset;

		sequence = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 2;

		bsFlag = rawData[pos];
		pos += 1;

		type = rawData[pos];
		pos += 1;

		price = ByteArrayUtil.readIntLE(rawData, pos);
		pos += 4;

		if(bIs64) {
		    volume = ByteArrayTool.readLongLE(rawData, pos);
		    pos += 8;
		}
		else {
		    volume = ByteArrayUtil.readIntLE(rawData, pos);
		    pos += 4;
		}
		amount = ByteArrayUtil.readIntLE(rawData, pos);
		pos += 4;

		upperLimit = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

		// The flag read from the wire is replaced with 1 whenever price exceeds upperLimit, so
		// this test must come after both values are read.
		if(price > upperLimit)
		    bsFlag = 1;

        auxValue = ByteArrayUtil.readIntLE(rawData, pos);
	}

    public short getSequence() {
        return sequence;
    }

    public byte getBsFlag() {
        return bsFlag;
    }

    public byte getType() {
        return type;
    }

    public long getPrice() {
        return price;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getAmount() {
        return amount;
    }

    public long getUpperLimit() {
        return upperLimit;
    }

    public long getAuxValue() {
        return auxValue;
    }

    public static final int SHORT_LENGTH = 24;
    public static final int LONG_LENGTH = 28;

    /**
     * Depends only on the protocol type, without the code-type test the answer parsers add when
     * choosing a record width.
     */
    public static int getEntryLength() {
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            return LONG_LENGTH;
        }
        else {
            return SHORT_LENGTH;
        }
    }
}
