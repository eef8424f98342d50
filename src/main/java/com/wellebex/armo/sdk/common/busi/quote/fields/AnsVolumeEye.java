package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 资金眼返回实现类。<BR>
 *         <BR>
 * 
 */
public class AnsVolumeEye extends AnswerData
{
    /**
     * 类型 byte
     */
    private byte type = 3;

    /**
     * 结果个数
     */
    private short count;

    /**
     * 资金眼数据结构集合
     */
    private ArrayList<InvestDayData> dayDataList;

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回包字节数组
     * @param off
     *            字节数组偏移量
     * @throws Exception
     *             初始化异常
     */
    public AnsVolumeEye(byte[] arrayValue, int off) throws Exception
    {
        super();
        // The data head is parsed here directly, and its 16 bytes are skipped next.
        head = new DataHead(arrayValue, off);
        off += 16;
        this.count = ByteArrayUtil.readShortLE(arrayValue, off);
        off += 2;
        // The per-record length comes from the packet, not from InvestDayData's own parse.
        short dataLen = ByteArrayUtil.readShortLE(arrayValue, off);
        off += 2;

        this.dayDataList = new ArrayList<InvestDayData>(Math.max(0, (int) count));
        for (int index = 0; index < this.count; index++)
        {
            InvestDayData dayData = new InvestDayData(arrayValue, off);
            // The shared length from the packet sets the step between records. If it were zero,
            // every record would be read from the same offset.
            dayData.setLength(dataLen);
            off += dayData.getLength();
            if (this.dayDataList != null)
                dayDataList.add(dayData);
        }
    }

    /**
     * 构造函数。
     * 
     * @param arrayValue
     *            返回包字节数组
     * @throws Exception
     *             初始化异常
     */
    public AnsVolumeEye(byte[] arrayValue) throws Exception
    {
        this(arrayValue, 0);
    }

    /**
     * 返回结果个数。
     * 
     * @return 结果个数
     */
    public int getCount()
    {
        return count;
    }

    /**
     * 返回指数下标的资金眼数据结构。
     * 
     * @param index
     *            结果下标
     * @return 指数下标的资金眼数据结构
     */
    public InvestDayData getDayData(int index)
    {
        if (dayDataList == null || index < 0 || index >= dayDataList.size())
            return null;
        else
            return this.dayDataList.get(index);
    }

    /**
     * 返回类型。
     * 
     * @return 类型 {@link InvestDayData#TYPE_ONE InvestDayData.TYPE_ONE}{@link InvestDayData#TYPE_TWO InvestDayData.TYPE_TWO}
     */
    public byte getType()
    {
        return type;
    }

    /**
     * 设置类型。
     * 
     * @param type
     *            类型 {@link InvestDayData#TYPE_ONE InvestDayData.TYPE_ONE}{@link InvestDayData#TYPE_TWO InvestDayData.TYPE_TWO}
     */
    public void setType(byte type)
    {
        this.type = type;
    }

}
