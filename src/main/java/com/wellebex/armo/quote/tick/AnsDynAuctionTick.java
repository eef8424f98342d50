/*
 * Decodes a dynamic call-auction answer: a 16-byte head, a 4-byte count, then at most that many
 * 16-byte DynAuctionTick records.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态获取集合竞价
 */
public class AnsDynAuctionTick extends AnswerData {

    int count; // 条数
    private List<DynAuctionTick> ticks;

    public AnsDynAuctionTick(byte[] data) throws Exception {
        this(data, 0);
    }

    public AnsDynAuctionTick(byte[] data, int offset) throws Exception {
        int pos = offset;
        head = new DataHead(data, pos);
        pos += 16;

        // The count is read with readInt, not the little-endian reader the records use.
        count = ByteArrayUtil.readInt(data, pos);
        pos += 4;

        // The count is clamped to the whole records left in the array. With 100 bytes after the
        // count, maxCount is 100 / 16 = 6, so a stated count of 10 yields 6 ticks and getCount
        // reports 6.
        int maxCount = (data.length - pos) / DynAuctionTick.LENGTH;
        if(count > maxCount)
            count = maxCount;

        ticks = new ArrayList<DynAuctionTick>(count);

        for (int index = 0; index < count; index++) {
            DynAuctionTick one = new DynAuctionTick(data, pos);
            pos += DynAuctionTick.LENGTH;
            ticks.add(one);
        }
    }

    public int getCount() {
        return count;
    }

    public List<DynAuctionTick> getTicks() {
        return ticks;
    }

    @Override
    public byte[] getRawData() {
        return rawData;
    }
}
