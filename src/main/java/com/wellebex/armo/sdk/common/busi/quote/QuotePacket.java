/*
 * Holds the state that every quote packet shares: a cursor into the answer records, the selected
 * security, and the units that turn transmitted integers into prices and volumes. The life cycle
 * is fixed: unpack stores the bytes through the parent, then parseData builds answerData and calls
 * initAnswerData and onUnpacked. onUnpacked moves to the first record through setIndex and the
 * subclass's updateCurrent. getCount is 0 here, so in this class setIndex never moves and
 * selection works only through the answer header's security.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.AskData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情业务数据包的基类。
 * <p>
 * 请求：一个AskData（16字节包头DataHead + 条目数 + 附加长度 + 各请求项），包头的请求类型在构造时给定；
 * pack返回其字节流。应答：unpack保存原始字节后交给parseData解析，缺省解析成只有包头的AnswerData，
 * 子类重载parseData解析自己的应答结构，并用getCount/setIndex/selectCode按记录读取。
 * 行情价格以整数传输，除以priceUnit得到实际价格；成交量除以volumeUnit。
 */
public class QuotePacket extends CommonBizPacket
{
    /** 行情通道的系统号 */
    public static final int QUOTE_SYSTEM_ID = 109;

    /** 请求数据（包头和请求项） */
    protected AskData requestHeader;
    /** 应答数据 */
    protected AnswerData answerData;
    /** 当前记录下标（从0开始） */
    protected int cursor = 0;
    /** 当前选中的证券 */
    protected CodeInfo codeInfo;
    /** 请求中包含的证券列表 */
    protected List<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
    /** 价格单位：传输的整数价格除以此值得到实际价格 */
    protected float priceUnit = 1000f;
    /** 成交量单位 */
    protected float volumeUnit = 1f;

    /**
     * 创建请求包
     *
     * @param systemId    系统号（行情通道，一般为109）
     * @param functionId  功能号
     * @param requestType 包头中的请求类型
     */
    public QuotePacket(int systemId, int functionId, int requestType)
    {
        // The two ids are stored separately: functionId in the parent packet and requestType in
        // the DataHead that leads the serialized request.
        super(systemId, functionId);
        requestHeader = new AskData();
        DataHead head = new DataHead();
        head.setFunctionId(requestType);
        requestHeader.setHead(head);
    }

    /**
     * 依据应答数据创建；只保存原始字节，由子类在构造时调用unpack或parseData解析。
     */
    public QuotePacket(byte[] data)
    {
        super(data);
    }

    /**
     * 设置包头中的请求类型
     */
    public void setRequestType(int requestType)
    {
        if (requestHeader != null && requestHeader.getHead() != null)
        {
            requestHeader.getHead().setFunctionId(requestType);
        }
    }

    public int getRequestType()
    {
        if (requestHeader != null && requestHeader.getHead() != null)
        {
            return requestHeader.getHead().getFunctionId();
        }
        // Packets built from answer bytes have no requestHeader, so the type is read from the
        // answer header instead; the result is 0 when neither exists.
        return answerData != null && answerData.getHead() != null ? answerData.getHead().getFunctionId() : 0;
    }

    /**
     * 增加一个请求项
     */
    public void addRequest(IQuoteRequest request)
    {
        if (requestHeader != null && request != null)
        {
            requestHeader.addRequest(request);
        }
    }

    /**
     * 记录请求涉及的证券，用于按证券匹配应答
     */
    public void addCodeInfo(CodeInfo code)
    {
        // contains relies on CodeInfo.equals, so a security already in the list is not added
        // twice.
        if (code != null && !codeInfos.contains(code))
        {
            codeInfos.add(code);
        }
    }

    public List<CodeInfo> getCodeInfos()
    {
        return codeInfos;
    }

    /**
     * 设置请求包头中的证券
     */
    public void setCurrentCode(CodeInfo code)
    {
        if (requestHeader != null && requestHeader.getHead() != null)
        {
            requestHeader.getHead().setCodeInfo(code);
        }
    }

    /**
     * 设置应答包头中的证券
     */
    public void setAnswerCodeInfo(CodeInfo code)
    {
        if (answerData != null && answerData.getHead() != null)
        {
            answerData.getHead().setCodeInfo(code);
        }
    }

    public AskData getRequestHeader()
    {
        return requestHeader;
    }

    public AnswerData getAnswerData()
    {
        return answerData;
    }

    /**
     * 应答数据更换后复位：游标回到第一条，当前证券取应答包头中的证券。
     */
    public void initAnswerData()
    {
        cursor = 0;
        if (answerData != null && answerData.getHead() != null && answerData.getHead().getCodeInfo() != null)
        {
            // If the new answer header carries no security, the previously selected codeInfo is
            // kept.
            codeInfo = answerData.getHead().getCodeInfo();
        }
    }

    @Override
    public byte[] pack()
    {
        if (requestHeader == null)
        {
            return super.pack();
        }
        try
        {
            // Failure is reported through setErrorInfo and a null return rather than an exception,
            // so callers must check for null before sending.
            return requestHeader.toByteArray();
        }
        catch (Exception e)
        {
            setErrorInfo("行情请求打包失败：" + e.getMessage());
            return null;
        }
    }

    @Override
    public boolean unpack(byte[] data)
    {
        // The parent's own result is discarded; only parseData decides success.
        super.unpack(data);
        return parseData(data);
    }

    /**
     * 解析应答数据；缺省只解析包头。
     */
    public boolean parseData(byte[] data)
    {
        // An answer shorter than one DataHead cannot hold even the header, so it is rejected
        // before an AnswerData is built from it.
        if (data == null || data.length < DataHead.HEADER_LENGTH)
        {
            setErrorInfo("行情应答数据长度不足");
            return false;
        }
        answerData = new AnswerData(data);
        initAnswerData();
        onUnpacked();
        return true;
    }

    /**
     * 解析完成后调用：有记录时定位到第一条。
     */
    protected void onUnpacked()
    {
        if (getCount() > 0)
        {
            // This goes through setIndex rather than assigning cursor, so that the subclass's
            // updateCurrent loads the first record.
            setIndex(0);
        }
    }

    /**
     * 应答中的记录数
     */
    public int getCount()
    {
        return 0;
    }

    /**
     * 应答的数据对象
     */
    public Object getData()
    {
        return answerData;
    }

    /**
     * 定位到第index条记录（从0开始）；越界时不变
     */
    public void setIndex(int index)
    {
        // Example: with 3 records, setIndex(3) or setIndex(-1) leaves both the cursor and the
        // current record unchanged.
        if (index >= 0 && index < getCount())
        {
            cursor = index;
            updateCurrent();
        }
    }

    /**
     * 游标移动后刷新当前记录；子类按自己的记录列表重载
     */
    public void updateCurrent()
    {
    }

    public int getIndex()
    {
        return cursor;
    }

    /**
     * 选中某证券的记录；缺省按应答包头中的证券比较
     */
    public boolean selectCode(CodeInfo code)
    {
        // Only codeInfo changes; the cursor and any subclass's current record stay where they
        // were.
        if (hasCode(code))
        {
            codeInfo = code;
            return true;
        }
        return false;
    }

    /**
     * 应答中是否包含某证券
     */
    public boolean hasCode(CodeInfo code)
    {
        if (code == null)
        {
            return false;
        }
        CodeInfo answerCode = answerData != null && answerData.getHead() != null ? answerData.getHead().getCodeInfo() : null;
        // Only the single security in the answer header is checked, not the codeInfos list
        // collected for the request.
        return code.equals(answerCode);
    }

    /**
     * 当前证券；未选中时取应答包头中的证券
     */
    public CodeInfo getCodeInfo()
    {
        if (codeInfo == null && answerData != null && answerData.getHead() != null)
        {
            return answerData.getHead().getCodeInfo();
        }
        return codeInfo;
    }

    public float getPriceUnit()
    {
        return priceUnit;
    }

    public void setPriceUnit(float priceUnit)
    {
        // Zero or negative units are ignored, which keeps the price getters' divisions from
        // producing infinities or sign flips. With the default of 1000, a transmitted 12345 reads
        // as 12.345.
        if (priceUnit > 0)
        {
            this.priceUnit = priceUnit;
        }
    }

    public float getVolumeUnit()
    {
        return volumeUnit;
    }

    public void setVolumeUnit(float volumeUnit)
    {
        if (volumeUnit > 0)
        {
            this.volumeUnit = volumeUnit;
        }
    }
}
