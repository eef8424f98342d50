/*
 * Reads five buy values and then five sell values, each 4 bytes, into Long arrays. That makes 10 ×
 * 4 = 40 bytes, the SIZE checked before any read.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class HKStockRealTimeExt_BSOrder 
{
	public static final int SIZE = 40;
	private Long[] buyOrders = new Long[5];
	private Long[] sellOrders = new Long[5];	
	
	public HKStockRealTimeExt_BSOrder(byte[] data, int position) throws Exception
	{
		if (data.length < position + SIZE)
			throw new Exception("Can't Constructs HKBSOrder Object");
		int nPos = position;
		for (int i=0; i<5; i++)
		{
			buyOrders[i] = ByteArrayTool.readUIntLE(data, nPos);
			nPos += 4;
		}
		for (int i=0; i<5; i++)
		{
			sellOrders[i] = ByteArrayTool.readUIntLE(data, nPos);
			nPos += 4;
		}
	}

	public HKStockRealTimeExt_BSOrder(byte[] data) throws Exception 
	{
		this(data, 0);
	}
	/**
	 * Both getters return the object's own arrays, so a caller's writes into them change this
	 * object.
	 */
	public Long[] getBuyOrders()
	{
		return buyOrders;
	}
	public Long[] getSellOrders()
	{
		return sellOrders;
	}
	public int getSize() {
		return SIZE;
	}
}
