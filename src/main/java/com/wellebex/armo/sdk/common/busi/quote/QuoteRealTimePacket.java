package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.RealTimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时行情请求/应答包。请求中逐个加入证券（setCode/setCodes）；应答为若干条实时行情记录，
 * 用setIndex或selectCode选中一条后读取其价格、成交量等。价格已按priceUnit换算成实际价格。
 */
public class QuoteRealTimePacket extends QuotePacket
{
    /** 实时行情请求类型 */
    public static final int FUNCTION_ID = 0x0201;

    protected List<RealTimeData> records = new ArrayList<RealTimeData>();
    protected RealTimeData current;

    public QuoteRealTimePacket()
    {
        super(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    protected QuoteRealTimePacket(int systemId, int functionId, int requestType)
    {
        super(systemId, functionId, requestType);
    }

    public QuoteRealTimePacket(byte[] data)
    {
        this(data, true);
    }

    /**
     * @param parse 是否立即解析；子类自己解析时传false
     */
    protected QuoteRealTimePacket(byte[] data, boolean parse)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        if (parse)
        {
            unpack(data);
        }
    }

    /**
     * 请求一只证券的实时行情
     */
    public void setCode(CodeInfo code)
    {
        if (code == null)
        {
            return;
        }
        addRequest(code);
        addCodeInfo(code);
    }

    /**
     * 请求多只证券的实时行情
     */
    public void setCodes(List<CodeInfo> codes)
    {
        if (codes == null)
        {
            return;
        }
        for (CodeInfo code : codes)
        {
            setCode(code);
        }
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            AnsRealTime ans = new AnsRealTime(data);
            answerData = ans;
            records = ans.getRecords();
            if (records == null)
            {
                records = new ArrayList<RealTimeData>();
            }
            current = null;
            initAnswerData();
            onUnpacked();
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("实时行情报文解包失败！");
            return false;
        }
    }

    @Override
    public int getCount()
    {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getData()
    {
        return records;
    }

    @Override
    public void setIndex(int index)
    {
        if (records == null || index < 0 || index >= records.size())
        {
            return;
        }
        cursor = index;
        current = records.get(index);
        codeInfo = current.getCodeInfo();
    }

    @Override
    public boolean selectCode(CodeInfo code)
    {
        if (code == null || records == null)
        {
            return false;
        }
        for (int i = 0; i < records.size(); i++)
        {
            if (code.equals(records.get(i).getCodeInfo()))
            {
                setIndex(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCode(CodeInfo code)
    {
        if (code == null || records == null)
        {
            return false;
        }
        for (RealTimeData r : records)
        {
            if (code.equals(r.getCodeInfo()))
            {
                return true;
            }
        }
        return false;
    }

    public RealTimeData getCurrentRecord()
    {
        return current;
    }

    protected AbstractRealTimeData currentData()
    {
        return current == null ? null : current.getRealTimeData();
    }

    public StockOtherData getOtherData()
    {
        return current == null ? null : current.getStockOtherData();
    }

    /** 最新价 */
    public float getNewPrice()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0f : d.getLastPrice() / priceUnit;
    }

    /** 开盘价 */
    public float getOpenPrice()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0f : d.getOpenPrice() / priceUnit;
    }

    /** 最高价 */
    public float getHighPrice()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0f : d.getHighPrice() / priceUnit;
    }

    /** 最低价 */
    public float getLowPrice()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0f : d.getLowPrice() / priceUnit;
    }

    /** 昨收价 */
    public float getPreClosePrice()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0f : d.getPreClose() / priceUnit;
    }

    /** 总成交量 */
    public long getTotalVolume()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0L : (long) (d.getTotalVolume() / volumeUnit);
    }

    /** 总成交金额 */
    public long getTotalAmount()
    {
        AbstractRealTimeData d = currentData();
        return d == null ? 0L : d.getTotalAmount();
    }

    /** 涨跌额 */
    public float getUpDown()
    {
        AbstractRealTimeData d = currentData();
        if (d == null || d.getLastPrice() == 0)
        {
            return 0f;
        }
        return (d.getLastPrice() - d.getPreClose()) / priceUnit;
    }

    /** 涨跌幅（%） */
    public float getUpDownPercent()
    {
        AbstractRealTimeData d = currentData();
        if (d == null || d.getLastPrice() == 0 || d.getPreClose() == 0)
        {
            return 0f;
        }
        return (d.getLastPrice() - d.getPreClose()) * 100f / d.getPreClose();
    }

    /** 买1价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice1()
    {
        return 0f;
    }

    /** 买2价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice2()
    {
        return 0f;
    }

    /** 买3价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice3()
    {
        return 0f;
    }

    /** 买4价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice4()
    {
        return 0f;
    }

    /** 买5价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice5()
    {
        return 0f;
    }

    /** 买1量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume1()
    {
        return 0f;
    }

    /** 买2量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume2()
    {
        return 0f;
    }

    /** 买3量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume3()
    {
        return 0f;
    }

    /** 买4量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume4()
    {
        return 0f;
    }

    /** 买5量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume5()
    {
        return 0f;
    }

    /** 买6量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume6()
    {
        return 0f;
    }

    /** 买7量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume7()
    {
        return 0f;
    }

    /** 买8量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume8()
    {
        return 0f;
    }

    /** 买9量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume9()
    {
        return 0f;
    }

    /** 买10量；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyVolume10()
    {
        return 0f;
    }

    /** 卖1价；基础行情不含档位，子类（多档行情）重载 */
    public float getSellPrice1()
    {
        return 0f;
    }

    /** 卖2价；基础行情不含档位，子类（多档行情）重载 */
    public float getSellPrice2()
    {
        return 0f;
    }

    /** 卖3价；基础行情不含档位，子类（多档行情）重载 */
    public float getSellPrice3()
    {
        return 0f;
    }

    /** 卖4价；基础行情不含档位，子类（多档行情）重载 */
    public float getSellPrice4()
    {
        return 0f;
    }

    /** 卖5价；基础行情不含档位，子类（多档行情）重载 */
    public float getSellPrice5()
    {
        return 0f;
    }

    /** 卖1量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume1()
    {
        return 0f;
    }

    /** 卖2量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume2()
    {
        return 0f;
    }

    /** 卖3量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume3()
    {
        return 0f;
    }

    /** 卖4量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume4()
    {
        return 0f;
    }

    /** 卖5量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume5()
    {
        return 0f;
    }

    /** 卖6量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume6()
    {
        return 0f;
    }

    /** 卖7量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume7()
    {
        return 0f;
    }

    /** 卖8量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume8()
    {
        return 0f;
    }

    /** 卖9量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume9()
    {
        return 0f;
    }

    /** 卖10量；基础行情不含档位，子类（多档行情）重载 */
    public float getSellVolume10()
    {
        return 0f;
    }
}
