/*
 * Decodes a stock quote body that starts with two 2-byte flags, followed by an HSStockRealTimeData
 * block and then a StockRealTimeExt_Other block. The inner block's getSize decides where the
 * trailing block begins. The inherited summary fields are copied from the inner block, so code
 * that only sees AbstractRealTimeData still gets the prices, volumes and status. getSize returns a
 * fixed length chosen by protocol type instead of adding up the parts.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 个股实时行情扩展定制码
 **/
public class StockRealTimeExt extends AbstractRealTimeData {
    public static final int BASE_SIZE = 136;
    public static final int EXT_SIZE = 184;
    private short extFlagOne;
    private short extFlagTwo;
    private HSStockRealTimeData stockData;
    private StockRealTimeExt_Other otherData;

    public StockRealTimeExt(byte[] bb) throws Exception {
        this(bb, 0);
    }

    public StockRealTimeExt(byte[] bb, int offset) throws Exception {
        extFlagOne = ByteArrayTool.readShortLE(bb, offset);
        offset += 2;

        extFlagTwo = ByteArrayTool.readShortLE(bb, offset);
        offset += 2;

        // The trailing block begins wherever the inner block reports that it ends, so its getSize
        // must match the bytes it read.
        stockData = new HSStockRealTimeData(bb, offset);
        offset += stockData.getSize();

        HSStockRealTimeData stockData = (HSStockRealTimeData) this.stockData;
        totalVolume = stockData.getTotalVolume();
        preClose = stockData.getPreClose();
        marketStatus = stockData.getMarketStatus();

        highPrice = stockData.getHighPrice();
        lowPrice = stockData.getLowPrice();
        status = stockData.getStatus();
        lastPrice = stockData.getLastPrice();

        openPrice = stockData.getOpenPrice();
        totalAmount = stockData.getTotalAmount();
        tradeCount = stockData.getTradeCount();
        turnover = stockData.getTurnover();

        changeRate = stockData.getChangeRate();

        // This is the last read, so the offset is not advanced past the 20-byte trailer.
        otherData = new StockRealTimeExt_Other(bb, offset);
    }

    public short getExtFlagOne() {
        return extFlagOne;
    }

    public short getExtFlagTwo() {
        return extFlagTwo;
    }

    public HSStockRealTimeData getStockData() {
        return stockData;
    }

    public StockRealTimeExt_Other getOtherData() {
        return otherData;
    }

    /**
     * 数据长度，随协议类型而定
     *
     * @return 字节数
     */
    @Override
    public int getSize()
    {
        // For example, 184 under protocol 64 and 136 under any other protocol type.
        if(DtkConfig.getInstance().getProtocolType() == 64){
            return EXT_SIZE;
        } else {
            return BASE_SIZE;
        }
    }
}
