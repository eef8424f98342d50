/*
 * Holds one fixed 20-byte DDX record: an 8-byte CodeInfo and three floats at offsets 8, 12 and 16,
 * each read with ByteArrayUtil.readFloat. AnsDDX advances through its records using getLength()
 * and finds them with matches, which compares by CodeInfo.equals and returns false when either
 * side is null.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * DDX数据包。<BR>
 * 
 * 
 */
public class DDXData
{
    /** 证券 */
    private CodeInfo codeInfo;

    /** 值1 float 4字节 */
    private float value1;

    /** 值2 float 4字节 */
    private float value2;

    /** 值3 float 4字节 */
    private float value3;

    /**
     * Parses a record that starts at index 0 of the array.
     */
    public DDXData(byte arrayValue[]) throws Exception
    {
        this(arrayValue, 0);
    }

    public DDXData(byte arrayValue[], int nOff) throws Exception
    {
        this.codeInfo = new CodeInfo(arrayValue, nOff);
        nOff += 8;
        this.value1 = ByteArrayUtil.readFloat(arrayValue, nOff);
        nOff += 4;
        this.value2 = ByteArrayUtil.readFloat(arrayValue, nOff);
        nOff += 4;
        this.value3 = ByteArrayUtil.readFloat(arrayValue, nOff);
    }

    public CodeInfo getCodeInfo()
    {
        return codeInfo;
    }

    public float getValue1()
    {
        return value1;
    }

    public float getValue2()
    {
        return value2;
    }

    public float getValue3()
    {
        return value3;
    }

    /**
     * 是否匹配给定证券。
     * 
     * @param codeInfo
     *            给定证券
     * @return boolean 是否匹配给定证券
     */
    public boolean matches(CodeInfo codeInfo)
    {
        if (codeInfo == null || this.codeInfo == null)
        {
            return false;
        }
        return this.codeInfo.equals(codeInfo);
    }

    public int getLength()
    {
        // Gives 20 bytes: 8 for the CodeInfo and 4 for each of the three floats.
        return 8 + 4 * 3;
    }
}
