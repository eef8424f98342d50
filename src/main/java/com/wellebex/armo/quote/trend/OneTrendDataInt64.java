/*
 * Parses one day of a multi-day trend: a 16-byte header with date, start time, end time, item
 * count and a flag, followed by itemCount 36-byte StockCompHistoryInt64Data records. Each record
 * is tagged with the day's date and its index. Its delta is derived from the total of the record
 * before it. getByteLength reports the block size so MultiTrendDataInt64 can find the next day.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单日走势数据
 */
public class OneTrendDataInt64 {
    /**
     * 对应的day
     */
    private int date;

    /**
     * 本日走势图开始时间
     */
    private int startTime;

    /**
     * 本日走势图结束时间
     */
    private int endTime;

    /**
     * 本日走势图数据条数
     */
    private short itemCount;

    /**
     * 标识
     */
    private short flag;

    /**
     * Filled in wire order by the constructor; each delta depends on that order.
     */
    private List<StockCompHistoryInt64Data> items = new ArrayList<StockCompHistoryInt64Data>();

    public OneTrendDataInt64(byte[] rawData, int offset) {
        int pos = offset;
        date = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        startTime = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        endTime = ByteArrayUtil.readIntLE(rawData, pos);
        pos += 4;

        itemCount = ByteArrayUtil.readShortLE(rawData, pos);
        pos += 2;

        flag = ByteArrayUtil.readShortLE(rawData, pos);
        pos += 2;

        // 计算分笔数据的位置
        int nItemOffset = pos;
        // A zero or negative itemCount reads no records, leaving a 16-byte block.
        for (int i = 0; i < itemCount; i++) {
            StockCompHistoryInt64Data data = new StockCompHistoryInt64Data(rawData, nItemOffset);
            data.setDate(date);
            data.setIndex(i);
            // 累计值与上一条相减得到本条增量
            if(i > 0) {
                // Totals 500, 800, 820 give deltas 500, 300, 20; the first record uses its own
                // total.
                StockCompHistoryInt64Data lastData = items.get(items.size() - 1);
                data.setDelta(data.getTotal() - lastData.getTotal());
            }
            else {
                data.setDelta(data.getTotal());
            }
            items.add(data);

            // Advances a fixed 36 bytes per record, the same width getByteLength assumes.
            nItemOffset += 36;
        }
    }

    /**
     * Computed from the items actually held, 16 header bytes plus 36 per item; 3 items give 124.
     */
    public int getByteLength() {
        return items.size() * 36 + 16;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public short getItemCount() {
        return itemCount;
    }

    public void setItemCount(short itemCount) {
        this.itemCount = itemCount;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public List<StockCompHistoryInt64Data> getItems() {
        return items;
    }

    /**
     * Replacing the list changes getByteLength, which MultiTrendDataInt64 sums in getDataLength.
     */
    public void setItems(List<StockCompHistoryInt64Data> items) {
        this.items = items;
    }
}
