/*
 * Parses a DDX reply into a list of per-security records and supports looking them up by CodeInfo.
 * After AnswerData handles the packet head, a 16-byte head is skipped, a little-endian short count
 * is read, and 2 more bytes are skipped. Then count DDXData records follow back to back, each
 * advancing the offset by its own getLength(). contains and find both scan in packet order and
 * stop at the first record whose CodeInfo equals the argument.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * DDX数据应答包。<BR>
 * 
 */
public class AnsDDX extends AnswerData
{
    /** 个数 short */
    private short count;

    /** 数据包集合 */
    private ArrayList<DDXData> dataList;

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回数据包字节数组
     * @throws Exception
     *             数据包解析异常
     */
    public AnsDDX(byte[] arrayValue) throws Exception
    {
        this(arrayValue, 0);
    }

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回数据包字节数组
     * @param nOff
     *            数据包字节数偏移量
     * @throws Exception
     *             数据包解析异常
     */
    public AnsDDX(byte[] arrayValue, int nOff) throws Exception
    {
        super(arrayValue, nOff);

        nOff += 16; // skip DataHead
        count = ByteArrayUtil.readShortLE(arrayValue, nOff);
        nOff += 2;
        // skip codeLength
        nOff += 2;

        // Clamping at zero keeps a negative count from making the ArrayList constructor throw.
        // With a negative count the loop below does not run, so the list stays empty.
        dataList = new ArrayList<DDXData>(Math.max(0, (int) count));
        for (int index = 0; index < count; index++)
        {
            DDXData ddx = new DDXData(arrayValue, nOff);
            // Each DDXData is 20 bytes, so record i starts at nOff + 20 × i.
            nOff += ddx.getLength();
            if (dataList != null)
            {
                dataList.add(ddx);
            }
        }
    }

    /**
     * 判断某个证券是否存在。
     * 
     * @param codeInfo
     *            证券
     * @return boolean 是否存在
     */
    public boolean contains(CodeInfo codeInfo)
    {
        if (codeInfo == null || dataList == null)
        {
            return false;
        }
        // Loops up to count rather than dataList.size(). After a normal parse the two are equal,
        // because the constructor adds one entry per iteration.
        for (int index = 0; index < count; index++)
        {
            if (dataList.get(index).matches(codeInfo))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据证券查找数据包。
     * 
     * @param codeInfo
     *            证券
     * @return 数据包
     */
    public DDXData find(CodeInfo codeInfo)
    {
        if (codeInfo == null || dataList == null)
        {
            return null;
        }
        // When two records share a security, only the first one in packet order is returned.
        for (int index = 0; index < count; index++)
        {
            DDXData ddx = dataList.get(index);
            if (ddx.matches(codeInfo))
            {
                return ddx;
            }
        }
        return null;
    }

    /**
     * 返回个数。
     * 
     * @return 个数
     */
    public short getCount()
    {
        return count;
    }

}
