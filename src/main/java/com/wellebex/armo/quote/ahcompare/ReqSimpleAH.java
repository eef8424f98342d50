/*
 * Builds the four-byte AH comparison request body: the market code followed by the start index,
 * each written as two bytes by ByteArrayUtil.toBytes.
 */
package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 类功能描述：AH股对比--请求
 */
public class ReqSimpleAH implements IQuoteRequest
{
    public static final int SIZE = 4;

    private short market;
    private short stockIndex;

    /** @return market 获取:AH股市场代码 */
    public short getMarket()
    {
        return market;
    }

    /** @param market 设置:AH股市场代码 */
    public void setMarket(short market)
    {
        this.market = market;
    }

    /** @return stockIndex 获取:开始索引 */
    public short getStockIndex()
    {
        return stockIndex;
    }

    /** @param stockIndex 设置:开始索引 */
    public void setStockIndex(short stockIndex)
    {
        this.stockIndex = stockIndex;
    }

    /**
     * The layout is fixed at SIZE, with market at offset 0 and stockIndex at offset 2, and
     * getLength must stay equal to the length of the array returned here.
     */
    @Override
    public byte[] toByteArray()
    {
        byte[] ret = new byte[SIZE];

        System.arraycopy(ByteArrayUtil.toBytes(market), 0, ret, 0, 2);
        System.arraycopy(ByteArrayUtil.toBytes(stockIndex), 0, ret, 2, 2);

        return ret;
    }

    /**
     * Accepts every market and index value; nothing is validated before sending.
     */
    @Override
    public void check() throws Exception
    {

    }

    @Override
    public int getLength()
    {
        return SIZE;
    }

}
