/*
 * Decodes a 128-byte extended record. It first reads an HSHKStockRealTimeData snapshot and copies
 * its values into the inherited fields. It then reads a buy/sell order block at the offset given
 * by the snapshot's own size.
 */
package com.wellebex.armo.quote.realtime;

/**< 港股实时行情扩展数据 > **/
public class HKStockRealTimeExt extends AbstractRealTimeData
{
	public static final int SIZE3 = 128;

	public HKStockRealTimeExt(byte[] data) throws Exception
	{
		this(data, 0);
	}
	
	public HKStockRealTimeExt(byte[] data,int position)throws Exception
	{
		// Checking the full 128 bytes up front makes the constructor fail before any part is
		// decoded.
		if (data.length < position + SIZE3)
			throw new Exception("Can't Constructs HSHKStockRealTimeExtData Object");
		
		// Keeps a copy of the first 88 bytes, which is 128 less the 40 bytes of the order block.
		rawData = new byte[SIZE3-40];
		System.arraycopy(data, position, rawData, 0, SIZE3-40);
		
		snapshot = new HSHKStockRealTimeData(data,position);
		int nPos = position + snapshot.getSize();
		this.status = snapshot.getStatus();
		this.openPrice = snapshot.getOpenPrice();
		this.highPrice = snapshot.getHighPrice();
		this.marketStatus = snapshot.getMarketStatus();
		this.preClose = snapshot.getPreClose();
		this.lastPrice = snapshot.getLastPrice();
		this.lowPrice= snapshot.getLowPrice();
		this.totalVolume = snapshot.getTotalVolume();
		this.totalAmount = snapshot.getTotalAmount();
		this.tradeCount = snapshot.getTradeCount();
		this.turnover = snapshot.getTurnover();
		this.changeRate = snapshot.getChangeRate();
		bsOrder = new HKStockRealTimeExt_BSOrder(data, nPos);
		nPos += bsOrder.getSize();
	}

	private byte[] rawData;
	private HSHKStockRealTimeData snapshot;
	private HKStockRealTimeExt_BSOrder bsOrder;
	public HSHKStockRealTimeData getSnapshot()
	{
		return snapshot;
	}
	public HKStockRealTimeExt_BSOrder getBsOrder()
	{
		return bsOrder;
	}
	@Override
	public int getSize()
	{
		return SIZE3;
	}
	
	
}
