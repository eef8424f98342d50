/*
 * Parses the AH comparison answer: a 16-byte DataHead, a count, then that many fixed-size
 * SimpleAHData records read back to back into items.
 */
package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：AH股对比--应答
 */
public class AnsSimpleAH extends AnswerData
{

    private int itemCount;
    private List<SimpleAHData> items;

    /**
     * Also keeps the whole buffer so getRawData can return it; the assignment runs only after
     * parsing has finished.
     */
    public AnsSimpleAH(byte[] rawData) throws Exception
    {
        this(rawData, 0);
        this.rawData = rawData;
    }

    @SuppressWarnings("unchecked")
    public AnsSimpleAH(byte[] rawData, int start) throws Exception
    {
        head = new DataHead(rawData, start);
        int pos = start + 16;

        itemCount = ByteArrayUtil.readShortLE(rawData, pos);
        // The count is read from two bytes, but four bytes are skipped before the first record.
        pos += 4;
        // Clamps the count to the records that actually fit: with 282 bytes, (282 − 20) / 84 = 3,
        // so a negative or larger header count becomes 3.
        int max = Math.max(0, (rawData.length - pos) / SimpleAHData.SIZE);
        if (itemCount < 0 || itemCount > max)
            itemCount = max;

        items = new ArrayList(itemCount);
        for (int i = 0; i < itemCount; i++)
        {
            items.add(new SimpleAHData(rawData, pos, "UTF-8"));
            pos += SimpleAHData.SIZE;
        }
    }

    /** @return itemCount */
    public int getItemCount()
    {
        return itemCount;
    }

    /** @return items */
    public List<SimpleAHData> getItems()
    {
        return items;
    }

    @Override
    public byte[] getRawData()
    {
        return rawData;
    }
}
