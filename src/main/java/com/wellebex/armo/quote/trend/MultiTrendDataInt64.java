/*
 * Parses a multi-day trend body: a 2-byte day count, a 2-byte secondary count, then that many
 * variable-length day blocks laid back to back. Each block is parsed by OneTrendDataInt64, which
 * reports its own length so the next block's start is known. After parsing, the days are sorted by
 * ascending date, so list order may differ from wire order. secondaryCount is only stored.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 多日走势数据
 */
public class MultiTrendDataInt64 {
    /**
     * 多日走势的条数
     */
    private short count;

    /**
     * 多日辅助走势的条数
     */
    private short secondaryCount;

    /**
     * 每天的多日走势数据信息
     */
    private List<OneTrendDataInt64> trends = new ArrayList<OneTrendDataInt64>();

    // 按日期升序排列
    public class SortComparatorAsc implements Comparator {
        public int compare(Object first, Object second) {
            OneTrendDataInt64 olddata = (OneTrendDataInt64)first;
            OneTrendDataInt64 newdata = (OneTrendDataInt64)second;
            // Returns 1 when the first date is later, -1 when it is earlier and 0 when they are
            // equal; dates 20 and 10 give 1.
            int ret = (olddata.getDate() > newdata.getDate())?1:0;
            ret = (olddata.getDate() < newdata.getDate())?-1:ret;
            return ret;
        }
    }

    public MultiTrendDataInt64(byte[] rawData, int offset) {
        int pos = offset;
        count = ByteArrayUtil.readShortLE(rawData, pos);
        pos += 2;

        secondaryCount = ByteArrayUtil.readShortLE(rawData, pos);
        pos += 2;

        int tmpoffset = pos;

        for (int i = 0; i < count; i++) {
            OneTrendDataInt64 one = new OneTrendDataInt64(rawData, tmpoffset);
            // A block's length comes from its parsed item count, 16 + 36 per item, so the next
            // block starts right after it.
            tmpoffset += one.getByteLength();
            trends.add(one);
        }

        // Sorting comes only after every block is read, because offsets depend on wire order.
        Collections.sort(trends, new SortComparatorAsc());

    }

    /**
     * Recomputes the byte length from the parsed days. For example, days with 240 and 1 items give
     * 4 + (16 + 8640) + (16 + 36) = 8712.
     */
    public int getDataLength() {
        int nLength = 4;

        for (OneTrendDataInt64 oneTrend: trends) {
            nLength += oneTrend.getByteLength();
        }

        return nLength;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public short getSecondaryCount() {
        return secondaryCount;
    }

    public void setSecondaryCount(short secondaryCount) {
        this.secondaryCount = secondaryCount;
    }

    public List<OneTrendDataInt64> getTrends() {
        return trends;
    }

    public void setTrends(List<OneTrendDataInt64> trends) {
        this.trends = trends;
    }
}
