/*
 * Parses a simplified ex-rights answer packet into a list of per-stock AnsXRHK records, and lets
 * callers look one up by stock code. The constructor reads an item count, then hands each record's
 * start position to AnsXRHK. It advances by that record's reported byte size, so the records are
 * read back to back.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;

/**
 * 简化除权数据报文
 *
 * @see QuoteSimpleXRHK
 */
public class AnsSimpleFileHK extends AnswerData
{
    //除权个数
    private short itemCount;

    //简化除权数据
    private ArrayList<AnsXRHK> items;


    /**
     * 解析简化除权数据
     *
     * @param pData
     * @throws Exception
     */
    public AnsSimpleFileHK(byte[] pData) throws Exception
    {
        this(pData, 0);
    }

    public AnsSimpleFileHK(byte pData[],int offset) throws Exception
    {
        super(pData);

        //空数据
        if (pData == null)
            return;

        // The little-endian item count sits 16 bytes past offset, and records start 4 bytes after
        // it, at offset + 20.
        int pos = offset + 16;

        //个数位
        itemCount = ByteArrayTool.readShortLE(pData, pos);
        pos += 2 + 2; //跳过
        items = new ArrayList<AnsXRHK>(itemCount);

        for (int i = 0; i < itemCount; i++)
        {
            AnsXRHK xrhk = new AnsXRHK(pData, pos);
            // A record's size depends on its own entry count, so the position can only move on
            // after the record is parsed.
            pos += xrhk.getByteSize();

            items.add(xrhk);
        }
    }

    /**
     * 获取除权条目个数
     *
     * @return
     */
    public short getItemCount()
    {
        return itemCount;
    }


    /**
     * 查找code的除权数据
     *
     * @param code  股票代码
     */
    public AnsXRHK findItem(CodeInfo code)
    {
        if (items == null || code == null)
        {
            return null;
        }

        // A linear scan returns the first record whose code equals the argument, or null when
        // nothing was parsed or no code matches.
        for (AnsXRHK item : items)
        {
            if(item.code != null && item.code.equals(code))
            {
                return item;
            }
        }

        return null;
    }
}
