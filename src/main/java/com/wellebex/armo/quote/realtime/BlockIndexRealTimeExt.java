/*
 * Decodes a block index extended real-time record: a 2-byte count and a 2-byte flag, an embedded
 * HSIndexRealTimeData, then an IndexRealTimeExt_Other block. It copies the index's values into the
 * inherited fields, so the base-class getters answer for the block record, while getIndexData and
 * getOtherData expose the parts.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class  BlockIndexRealTimeExt extends AbstractRealTimeData
{
    /**
     * A 4-byte prefix of blockCount and blockFlag comes before the embedded index record, and the
     * 32-byte other data follows it.
     */
    public final static int SIZE2 = SIZE + 4 + IndexRealTimeExt_Other.recordSize;
    private short blockCount;
    private short blockFlag;
    private HSIndexRealTimeData indexData;
    private IndexRealTimeExt_Other otherData;

    public BlockIndexRealTimeExt(byte[] data) throws Exception
    {
        this(data, 0);
    }

    public BlockIndexRealTimeExt(byte[] data/*应答数据源*/, int position/*偏移位置*/) throws Exception
    {
        int nPos = position;
        blockCount = ByteArrayTool.readShortLE(data, nPos);
        nPos += 2;
        blockFlag = ByteArrayTool.readShortLE(data, nPos);
        nPos += 2;
        // The index record is taken to occupy the inherited SIZE of 112 bytes; the offset steps by
        // that constant, not by indexData.getSize().
        indexData = new HSIndexRealTimeData(data, nPos);
        nPos+=SIZE;
        // These are one-time copies of primitive values, so later setter calls on indexData do not
        // reach this object's inherited fields.
        status = indexData.getStatus();
        openPrice = indexData.getOpenPrice();
        highPrice = indexData.getHighPrice();
        marketStatus = indexData.getMarketStatus();
        preClose = indexData.getPreClose();
        lastPrice = indexData.getLastPrice();
        lowPrice= indexData.getLowPrice();
        totalVolume = indexData.getTotalVolume();
        totalAmount = indexData.getTotalAmount();
        tradeCount = indexData.getTradeCount();
        turnover = indexData.getTurnover();
        this.changeRate = indexData.getChangeRate();
        // getSize reports SIZE2 = 148, which counts otherData too.
        otherData = new IndexRealTimeExt_Other(data, nPos);
    }
    
    public short getBlockCount()
    {
		return blockCount;
	}

	public short getBlockFlag()
	{
		return blockFlag;
	}

	public HSIndexRealTimeData getIndexData()
	{
		return indexData;
	}

	public IndexRealTimeExt_Other getOtherData()
	{
		return otherData;
	}

	/**获得实时行情记录大小**/
	@Override
	public int getSize()
	{
		return SIZE2;
	}

}
