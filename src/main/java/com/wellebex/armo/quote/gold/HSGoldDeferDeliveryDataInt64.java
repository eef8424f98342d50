/*
 * Decodes one 72-byte precious-metal deferred-delivery record whose price block uses 8-byte
 * prices, and can serialize it back. Besides the parsed market, category, CodeInfo, StockOtherData
 * and DeferDeliveryQuotationInt64, it keeps copies of the whole record and of the code, other-data
 * and quotation byte ranges. toBytes rebuilds the record from the parsed shorts, the saved code
 * bytes and the toBytes output of the two nested objects.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class HSGoldDeferDeliveryDataInt64
{
	/**
	 * 4 + 8 + 24 + 36 = 72: market and category, the code, the 4-byte-total StockOtherData, then
	 * the wide price block.
	 */
	public static final int	SIZE	= 4 // 市场，类别
			+ 8 + StockOtherData.SIZE_32
			+ DeferDeliveryQuotationInt64.SIZE;

	private byte[] rawData;

	private short			market;
	private short			category;

	private byte[] codeBytes;
	private CodeInfo		code;

	private byte[] otherBytes;
	private StockOtherData otherData;

	private byte[] quotationBytes;
	private DeferDeliveryQuotationInt64 quotation;

	public HSGoldDeferDeliveryDataInt64(byte[] rawData) throws Exception
	{
		this(rawData, 0);
	}

	public HSGoldDeferDeliveryDataInt64(byte[] rawData, int start) throws Exception
	{
		this.rawData = new byte[SIZE];
		// Because SIZE bytes are copied first, a buffer shorter than start + 72 fails here with an
		// index exception before any field is parsed.
		System.arraycopy(rawData, start, this.rawData, 0, SIZE);
		
		int pos = start;

		market = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;

		category = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;
		
		// The raw code bytes are kept because toBytes writes them back instead of re-encoding the
		// CodeInfo.
		codeBytes = new byte[8];
		System.arraycopy(rawData, pos, codeBytes, 0, 8);
		
		code = new CodeInfo(rawData, pos);
		pos += 8;

		otherBytes = new byte[StockOtherData.SIZE_32];
		System.arraycopy(rawData, pos, otherBytes, 0, StockOtherData.SIZE_32);
		
		// Parsed with useInt64 false, so otherData.toBytes later returns exactly SIZE_32 bytes for
		// its slot.
		otherData = new StockOtherData(rawData, pos, false);
		pos += StockOtherData.SIZE_32;
		
		quotationBytes = new byte[DeferDeliveryQuotationInt64.SIZE];
		System.arraycopy(rawData, pos, quotationBytes, 0, DeferDeliveryQuotationInt64.SIZE);
		
		quotation = new DeferDeliveryQuotationInt64(rawData, pos);
	}

	public short getMarket()
	{
		return market;
	}

	public short getCategory()
	{
		return category;
	}

	public DeferDeliveryQuotationInt64 getQuotation()
	{
		return quotation;
	}

	public StockOtherData getOtherData()
	{
		return otherData;
	}
	
	/**
	 * Output order is market, category, code, other data, then quotation, matching the parse
	 * order.
	 */
	public byte[] toBytes() {
		byte[] ret = new byte[SIZE];
		int pos = 0;
		System.arraycopy(ByteArrayUtil.toBytes(market), 0, ret, pos, 2);
		pos += 2;
		System.arraycopy(ByteArrayUtil.toBytes(category), 0, ret, pos, 2);
		pos += 2;
		
		System.arraycopy(codeBytes, 0, ret, pos, 8);
		pos += 8;
		
		// The copy lengths rely on the nested toBytes outputs: 24 bytes from otherData and 36 from
		// quotation, which fill offsets 12 through 71.
		System.arraycopy(otherData.toBytes(), 0, ret, pos, StockOtherData.SIZE_32);
		pos += StockOtherData.SIZE_32;
		
		System.arraycopy(quotation.toBytes(), 0, ret, pos, quotation.getSize());
	
		return ret;
	}
	
	public byte[] getQuotationBytes() {
		return quotationBytes;
	}
	
	public CodeInfo getCode() {
		return code;
	}


	/**
	 * @return the codeBytes
	 */
	public byte[] getCodeBytes() {
		return codeBytes;
	}

	/**
	 * @return the int64Quotation
	 */
	public DeferDeliveryQuotationInt64 getInt64Quotation() {
		return quotation;
	}


	/**
	 * @return the otherBytes
	 */
	public byte[] getOtherBytes() {
		return otherBytes;
	}


	/**
	 * @return the rawData
	 */
	public byte[] getRawData() {
		return rawData;
	}

	public int getSize() {
		return SIZE;
	}
}
