/*
 * Parses a sort reply in which every record is decoded against a shared list of sort keys. After a
 * 16-byte DataHead come a little-endian short count, 2 skipped bytes and a short key length. That
 * many key bytes follow, and then count MacsSortData records. Each record receives sortKeys,
 * protocolType and hsHead and reports its own length, so records can vary in size. indexOf maps a
 * key byte to its position in sortKeys.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 证券排序数据包。
 * 
 */
public class AnsMacsSort extends AnswerData
{
    /** 个数整型 short */
    private short count;

    /** 排序字数据包长度整型 short */
    private short sortKeyLength;

    /** 排序字数据字节流 byte */
    private byte[] sortKeys;

    /** 排序字数据包集合 */
    private ArrayList<MacsSortData> sortDataList;
    
    public AnsMacsSort(byte[] arrayValue,  int nOff,
        int protocolType, int hsHead) throws Exception
    {

        head = new DataHead(arrayValue, nOff);
        nOff += 16;
        count = ByteArrayUtil.readShortLE(arrayValue, nOff);
        nOff += 2;
        // skip sortDataLen
        nOff += 2;

        sortKeyLength = 0;

        sortKeyLength = ByteArrayUtil.readShortLE(arrayValue, nOff);
        nOff += 2;
        // A negative key length makes this allocation throw. A length that runs past the buffer
        // makes the copy below throw.
        sortKeys = new byte[sortKeyLength];
        System.arraycopy(arrayValue, nOff, sortKeys, 0, sortKeyLength);
        nOff += sortKeyLength;
        sortDataList = new ArrayList<MacsSortData>(Math.max(0, (int) count));
        for (int i = 0; i < count; i++)
        {
            MacsSortData data = new MacsSortData(arrayValue, nOff, sortKeys,
                protocolType, hsHead);

            // The offset advances by whatever length the record reports. Its parser must therefore
            // consume exactly its own bytes, or every later record would be misaligned.
            nOff += data.getLength();

            sortDataList.add(data);
        }

    }

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回包字节数组
     * @param protocolType
     *            协议类型
     * @throws Exception
     *             返回包解析异常
     */
    public AnsMacsSort(byte[] arrayValue, int protocolType) throws Exception
    {
        // Without an explicit hsHead, the value 32 is passed on to each MacsSortData.
        this(arrayValue, 0, protocolType, 32);
    }

    public AnsMacsSort(byte[] arrayValue,  int protocolType, int hsHead) throws Exception
    {
        this(arrayValue, 0, protocolType, hsHead);
    }

    /**
     * 返回字段声明的集合排序字段。
     * 
     * @return 字段声明的集合排序字段
     */
    public byte[] getSortKeys()
    {
        return sortKeys;
    }

    /**
     * 返回某字段指数在该包中的位置。
     * 
     * @param fieldIndex
     *            字段指数
     * @return 指定字段指数在该包中的位置
     */
    public int indexOf(byte fieldIndex)
    {
        // Returns the first position of the key byte in sortKeys, or -1 when it is absent or the
        // keys are null.
        if (sortKeys == null)
        {
            return -1;
        }
        else
        {
            for (int i = 0; i < sortKeys.length; i++)
            {
                if (sortKeys[i] == fieldIndex)
                {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 返回指定下标的排序包数据。
     * 
     * @param index
     *            指定下标
     * @return 指定下标的排序包数据
     */
    public MacsSortData getSortData(int index)
    {
        if (sortDataList == null || index < 0 || index >= sortDataList.size())
        {
            return null;
        }
        else
        {
            return sortDataList.get(index);
        }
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
