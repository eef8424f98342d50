/*
 * Decodes a spot-market quote body field by field from a byte buffer. It reads six 4-byte values
 * into inherited fields, then a float change rate that is present only when the protocol type is
 * not 64. Five buy levels and five sell levels of 8 bytes each follow, then seven more 4-byte
 * values. After parsing, the first sell and first buy levels are copied into the inherited
 * tradeCount, totalAmount, preClose and totalVolume fields. getSize applies the same protocol rule
 * as the constructor, so the reported length matches the bytes consumed.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 现货的定制数据
 **/
public class SpotRealTime extends AbstractRealTimeData {
    /**
     * Full length including the change-rate field; getSize reports 4 bytes less under protocol
     * 64, where that field is absent.
     */
    public static final int SIZE = 136;
    private long totalVolume6; // 成交量
    private SpotRealTime_OrderUnit[] buyUnits; // 买入队列
    private SpotRealTime_OrderUnit[] sellUnits; // 卖出队列

    /**
     * Depth per side; each level is SpotRealTime_OrderUnit.SIZE (8) bytes, so the 5 levels take 40
     * bytes per side, and changing this also changes SIZE.
     */
    private final int orderCount = 5;

    private long openPrice3;
    private long highPrice5;
    private long lowPrice4;
    private long lastPrice4;
    private long avgPrice;
    private long totalAmount5;

    public SpotRealTime(byte[] bb, int offset) throws Exception {
        super();
        buyUnits = new SpotRealTime_OrderUnit[orderCount];
        sellUnits = new SpotRealTime_OrderUnit[orderCount];

        // The first six reads fill fields inherited from AbstractRealTimeData, not the suffixed
        // fields declared in this class.
        openPrice = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        highPrice = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        lowPrice = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        lastPrice = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        turnover = ByteArrayTool.readUIntLE(bb, offset);
        offset += 4;

        totalVolume6 = ByteArrayTool.readUIntLE(bb, offset);
        offset += 4;

        // Under protocol 64 the change-rate field is absent from the buffer, so changeRate is not
        // assigned here and the following fields sit 4 bytes earlier.
        if(DtkConfig.getInstance().getProtocolType() != 64) {
            changeRate = ByteArrayUtil.readFloat(bb, offset);
            offset += 4;
        }

        // 买入队列
        for (int i = 0; i < orderCount; i++) {
            buyUnits[i] = new SpotRealTime_OrderUnit(bb, offset);
            offset += SpotRealTime_OrderUnit.SIZE;
        }

        // 卖出队列
        for (int i = 0; i < orderCount; i++) {
            sellUnits[i] = new SpotRealTime_OrderUnit(bb, offset);
            offset += SpotRealTime_OrderUnit.SIZE;
        }

        // 开盘价
        openPrice3 = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        // 最高价
        highPrice5 = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        // 最低价
        lowPrice4 = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        // 昨收盘价
        lastPrice4 = ByteArrayTool.readUIntLE(bb, offset);
        offset += 4;

        // 平均成交价
        avgPrice = ByteArrayTool.readUIntLE(bb, offset);
        offset += 4;

        // 成交金额
        totalAmount5 = ByteArrayTool.readIntLE(bb, offset);
        offset += 4;

        // marketStatus is the last field, so the offset is not advanced; its 4 bytes are counted
        // in SIZE: 24 + 4 + 80 + 28 = 136.
        marketStatus = ByteArrayTool.readIntLE(bb, offset);

        // The inherited summary fields take values from the order book: first sell price and
        // volume give tradeCount and totalAmount, first buy price and volume give preClose and
        // totalVolume.
        tradeCount = (int) sellUnits[0].getPrice();
        totalAmount = (int) sellUnits[0].getVolume();
        preClose = (int) buyUnits[0].getPrice();
        totalVolume = (int) buyUnits[0].getVolume();
    }

    public long getTotalVolume6() {
        return totalVolume6;
    }

    /**
     * Sets totalVolume6, not the inherited totalVolume.
     */
    public void setTotalVolume(long totalVolume6) {
        this.totalVolume6 = totalVolume6;
    }

    public SpotRealTime_OrderUnit[] getBuyUnits() {
        return buyUnits;
    }

    public void setBuyUnits(SpotRealTime_OrderUnit[] buyUnits) {
        this.buyUnits = buyUnits;
    }

    public SpotRealTime_OrderUnit[] getSellUnits() {
        return sellUnits;
    }

    public void setSellUnits(SpotRealTime_OrderUnit[] sellUnits) {
        this.sellUnits = sellUnits;
    }

    public long getOpenPrice3() {
        return openPrice3;
    }

    /**
     * Sets openPrice3, not the inherited openPrice.
     */
    public void setOpenPrice(long openPrice3) {
        this.openPrice3 = openPrice3;
    }

    /**
     * Returns highPrice5, which is read from the second block of prices.
     */
    public long getHighPrice4() {
        return highPrice5;
    }

    public void setHighPrice(long highPrice5) {
        this.highPrice5 = highPrice5;
    }

    public long getLowPrice4() {
        return lowPrice4;
    }

    public void setLowPrice(long lowPrice4) {
        this.lowPrice4 = lowPrice4;
    }

    /**
     * Returns lastPrice4, which is read from the second block of prices.
     */
    public long getLastPrice3() {
        return lastPrice4;
    }

    public void setLastPrice(long lastPrice4) {
        this.lastPrice4 = lastPrice4;
    }

    public long getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(long avgPrice) {
        this.avgPrice = avgPrice;
    }

    public long getTotalAmount5() {
        return totalAmount5;
    }

    public void setTotalAmount(long totalAmount5) {
        this.totalAmount5 = totalAmount5;
    }

    /**
     * 数据长度
     *
     * @return 字节数
     */
    @Override
    public int getSize() {
        // For example, 136 when the protocol type is not 64 and 132 under protocol 64.
        return DtkConfig.getInstance().getProtocolType() != 64 ? SIZE : SIZE - 4;
    }
}
