/*
 * Parses the AH home-page sort reply into a list of AHBean pairs. The offset passes a 16-byte
 * DataHead, a little-endian short count and 2 skipped bytes. Then count 152-byte AHBean records
 * follow, each stepped over using getLength(). getBean returns null for any index outside the
 * parsed list.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 类描述.<br>
 * 本类主要描述 AH首页
 * 
 */
public class AnsMacsAHSort extends AnswerData
{
    private short count;

    private ArrayList<AHBean> beans;

    public AnsMacsAHSort(byte[] arrayValue) throws Exception
    {
        this(arrayValue, 0);
    }
    
    public AHBean getBean(int index) {
        if (beans == null || index < 0 || index >= beans.size())
        {
            return null;
        }
        else
        {
            return beans.get(index);
        }
    }

    public AnsMacsAHSort(byte[] arrayValue, int nOff) throws Exception
    {
        // The no-argument super constructor is used, so the head is parsed here from the same
        // offset.
        super();
        head = new DataHead(arrayValue, nOff);
        nOff += 16;
        count = ByteArrayUtil.readShortLE(arrayValue, nOff);
        nOff += 2;
        // skip sortDataLen
        nOff += 2;
        // The clamp avoids a negative ArrayList capacity. A negative count yields an empty list.
        beans = new ArrayList<AHBean>(Math.max(0, (int) count));
        for (int index = 0; index < this.count; index++)
        {
            AHBean qd = new AHBean(arrayValue, nOff);
            nOff = nOff + qd.getLength();
            beans.add(qd);
        }
    }

    public short getCount()
    {
        return count;
    }

}
