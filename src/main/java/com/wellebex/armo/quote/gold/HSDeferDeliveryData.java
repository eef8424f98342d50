/*
 * Decodes one 56-byte deferred-delivery record: market and category shorts, an 8-byte CodeInfo, a
 * StockOtherData block and a DeferDeliveryQuotation price block, each parsed in place at a running
 * offset. AnsDeferDelivery uses SIZE as the stride between records.
 */
package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class HSDeferDeliveryData
{
	/**
	 * 2 + 2 + 8 + 24 + 20 = 56; if either nested layout changes, this sum and the read order below
	 * must change together.
	 */
	public static final int	SIZE	= 2 + 2 // 市场，类别
			+ 8 + StockOtherData.SIZE_32
			+ DeferDeliveryQuotation.SIZE;

	private short			market;
	private short			category;
	private CodeInfo		code;

	private StockOtherData otherData;

	private DeferDeliveryQuotation quotation;

	public HSDeferDeliveryData(byte[] rawData) throws Exception
	{
		this(rawData, 0);
	}

	public HSDeferDeliveryData(byte[] rawData, int start) throws Exception
	{
		int pos = start;

		market = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;

		category = ByteArrayTool.readShortLE(rawData, pos);
		pos += 2;

		code = new CodeInfo(rawData, pos);
		pos += 8;

		// 注意： 贵金属固定使用 INT 32
		otherData = new StockOtherData(rawData, pos, false);
		// Advances by SIZE_32 rather than StockOtherData.getSize(), which follows the global
		// protocol and could return 36 for a record written with 4-byte totals.
		pos += StockOtherData.SIZE_32;
		
		quotation = new DeferDeliveryQuotation(rawData, pos);

	}

	public short getMarket()
	{
		return market;
	}

	public void setMarket(short market)
	{
		this.market = market;
	}

	public short getCategory()
	{
		return category;
	}

	public void setCategory(short category)
	{
		this.category = category;
	}

	public CodeInfo getCode()
	{
		return code;
	}

	public void setCode(CodeInfo code)
	{
		this.code = code;
	}

	public DeferDeliveryQuotation getQuotation()
	{
		return quotation;
	}

	public void setQuotation(DeferDeliveryQuotation quotation)
	{
		this.quotation = quotation;
	}

	public StockOtherData getOtherData()
	{
		return otherData;
	}

	public void setOtherData(StockOtherData otherData)
	{
		this.otherData = otherData;
	}

	public static int getSize()
	{
		return SIZE;
	}
}
