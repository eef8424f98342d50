/*
 * Builds a real-time quote request from one or more securities and, after the answer is parsed,
 * holds the returned records with at most one of them selected. The caller parses first, then
 * picks a record with setIndex or selectCode, then reads the getters; until a record is selected
 * every getter returns 0 or null. Price getters divide the raw values by priceUnit and volume
 * getters divide by volumeUnit. The order-book level getters return 0 here and are meant to be
 * overridden by subclasses that carry levels. The time getters use the moment the answer was
 * parsed, not a time carried in the records.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.HSFTSOPTRealTimeData;
import com.wellebex.armo.quote.realtime.HSOPTRealTimeData;
import com.wellebex.armo.quote.realtime.HSQHRealTimeData;
import com.wellebex.armo.quote.realtime.HSStockRealTimeData;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteConfig;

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

    /**
     * Never null after parseData, since a null list from the answer is swapped for an empty one.
     * Each successful parse replaces the whole list.
     */
    protected List<RealTimeData> records = new ArrayList<RealTimeData>();
    /**
     * The selected record. It is reset to null on every parse so that a selection made on an
     * earlier answer is never read against the new records.
     */
    protected RealTimeData current;
    /** 应答解析的时刻 */
    protected long receivedAt = System.currentTimeMillis();

    public QuoteRealTimePacket()
    {
        // The same id is passed as both the function id and the request type.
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
        // The function id is set after super(data) so the packet reports this class's id whatever
        // the header held. Subclasses pass parse=false and handle parsing themselves.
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
        // Each code goes both into the request body and into the packet's code list. A null code
        // is dropped without any error.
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
        // Null entries are skipped by setCode. Duplicates are not filtered, so they are requested
        // twice.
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
            // If the AnsRealTime constructor throws, the earlier records and selection stay as
            // they were. A failure in a later step leaves the new records already in place.
            AnsRealTime ans = new AnsRealTime(data);
            answerData = ans;
            records = ans.getRecords();
            if (records == null)
            {
                records = new ArrayList<RealTimeData>();
            }
            current = null;
            receivedAt = System.currentTimeMillis();
            // records, current and receivedAt are updated before initAnswerData and onUnpacked, so
            // those steps see the new answer.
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
        // An out-of-range index is ignored, and the previous cursor and selection are kept.
        if (records == null || index < 0 || index >= records.size())
        {
            return;
        }
        cursor = index;
        current = records.get(index);
        // codeInfo follows the selected record, so anything that reads getCodeInfo afterwards sees
        // the selected security.
        codeInfo = current.getCodeInfo();
    }

    @Override
    public boolean selectCode(CodeInfo code)
    {
        if (code == null || records == null)
        {
            return false;
        }
        // A linear scan using CodeInfo.equals. The first matching record wins.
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
        // The quotient is truncated to a long, so any fractional remainder is dropped.
        return d == null ? 0L : (long) (d.getTotalVolume() / volumeUnit);
    }

    /** 总成交金额 */
    public long getTotalAmount()
    {
        AbstractRealTimeData d = currentData();
        // The amount is returned as received; it is not scaled by priceUnit or volumeUnit.
        return d == null ? 0L : d.getTotalAmount();
    }

    /** 涨跌额 */
    public float getUpDown()
    {
        AbstractRealTimeData d = currentData();
        // A last price of 0 means no trade yet, so the result is 0 rather than minus the previous
        // close.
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
        // priceUnit is not needed because it cancels in the ratio. For example, last 10500 and
        // previous close 10000 give 500 * 100 / 10000 = 5.0.
        return (d.getLastPrice() - d.getPreClose()) * 100f / d.getPreClose();
    }

    /** 买1价；基础行情不含档位，子类（多档行情）重载 */
    public float getBuyPrice1()
    {
        // All the level getters below return 0 in this class. getBuyPriceAt, getDirection and the
        // price strings give real values only when a subclass overrides them.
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

    /** 买1价 */
    public float getBuyPrice()
    {
        return getBuyPrice1();
    }

    /** 卖1价 */
    public float getSellPrice()
    {
        return getSellPrice1();
    }

    /** 第index档（从0开始）买价；没有该档时为0 */
    public float getBuyPriceAt(int index)
    {
        // Only five price levels can be reached by index, even though volume getters exist up to
        // level 10.
        switch (index)
        {
            case 0: return getBuyPrice1();
            case 1: return getBuyPrice2();
            case 2: return getBuyPrice3();
            case 3: return getBuyPrice4();
            case 4: return getBuyPrice5();
            default: return 0f;
        }
    }

    /** 第index档（从0开始）卖价；没有该档时为0 */
    public float getSellPriceAt(int index)
    {
        switch (index)
        {
            case 0: return getSellPrice1();
            case 1: return getSellPrice2();
            case 2: return getSellPrice3();
            case 3: return getSellPrice4();
            case 4: return getSellPrice5();
            default: return 0f;
        }
    }

    /** 市价卖出时成交的对手价：买1价 */
    public float getMarketBuyPrice()
    {
        return getBuyPrice1();
    }

    /** 市价买入时成交的对手价：卖1价 */
    public float getMarketSellPrice()
    {
        return getSellPrice1();
    }

    /** 昨收价 */
    public float getPrevClosePrice()
    {
        return getPreClosePrice();
    }

    /** 按证券的小数位格式化价格；没有价格（0）时为"--" */
    protected String formatPrice(float price)
    {
        // Any value at or below zero, negative prices included, is shown as "--".
        if (price <= 0)
        {
            return "--";
        }
        // The number of decimals comes from QuoteSimpleInitPacket.getPrecision for the current
        // code.
        return QuoteSimpleInitPacket.getDecimalFormat(getCodeInfo()).format(price);
    }

    public String getNewPriceStr()
    {
        return formatPrice(getNewPrice());
    }

    public String getBuyPriceStr()
    {
        return formatPrice(getBuyPrice());
    }

    public String getSellPriceStr()
    {
        return formatPrice(getSellPrice());
    }

    /** 涨停价：期权类行情记录带有，其余为0 */
    public float getUpLimitPrice()
    {
        AbstractRealTimeData d = currentData();
        // Only the two option record types carry limit prices; every other record type, and no
        // selection, gives 0.
        if (d instanceof HSOPTRealTimeData)
        {
            return ((HSOPTRealTimeData) d).getUpperLimit() / priceUnit;
        }
        if (d instanceof HSFTSOPTRealTimeData)
        {
            return ((HSFTSOPTRealTimeData) d).getUpperLimit() / priceUnit;
        }
        return 0f;
    }

    /** 跌停价：期权类行情记录带有，其余为0 */
    public float getDownLimitPrice()
    {
        AbstractRealTimeData d = currentData();
        if (d instanceof HSOPTRealTimeData)
        {
            return ((HSOPTRealTimeData) d).getLowerLimit() / priceUnit;
        }
        if (d instanceof HSFTSOPTRealTimeData)
        {
            return ((HSFTSOPTRealTimeData) d).getLowerLimit() / priceUnit;
        }
        return 0f;
    }

    /** 现手（最近一笔成交量） */
    public long getCurrentVolume()
    {
        AbstractRealTimeData d = currentData();
        // A futures record supplies its last-trade volume, and a stock record supplies its
        // getTotalVolume5 value. Both are divided by volumeUnit and truncated.
        if (d instanceof HSQHRealTimeData)
        {
            return (long) (((HSQHRealTimeData) d).getLastTradeVolume() / volumeUnit);
        }
        if (d instanceof HSStockRealTimeData)
        {
            return (long) (((HSStockRealTimeData) d).getTotalVolume5() / volumeUnit);
        }
        return 0L;
    }

    /** 持仓量 */
    public long getPosition()
    {
        // Open interest from the other-data block is preferred when it is non-zero. Otherwise only
        // a futures record falls back to its trade count.
        StockOtherData other = getOtherData();
        if (other != null && other.getOpenInterest() != 0)
        {
            return other.getOpenInterest();
        }
        AbstractRealTimeData d = currentData();
        return d instanceof HSQHRealTimeData ? d.getTradeCount() : 0L;
    }

    /** 最近一笔的买卖方向：按最新价与买1/卖1价比较，1为主动买，2为主动卖，0为不明 */
    public int getDirection()
    {
        // For example, a new price of 10.05 with sell1 at 10.05 gives 1. In this class sell1 and
        // buy1 are always 0, so the result here is always 0.
        float price = getNewPrice();
        if (price <= 0)
        {
            return 0;
        }
        if (getSellPrice1() > 0 && price >= getSellPrice1())
        {
            return 1;
        }
        if (getBuyPrice1() > 0 && price <= getBuyPrice1())
        {
            return 2;
        }
        return 0;
    }

    /** 应答收到时刻（HHmmss）；实时行情记录本身不带时间 */
    public long getTime()
    {
        // The time uses the default time zone. For example, 9:30:05 gives 9*10000 + 30*100 + 5 =
        // 93005.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(receivedAt);
        return c.get(java.util.Calendar.HOUR_OF_DAY) * 10000 + c.get(java.util.Calendar.MINUTE) * 100 + c.get(java.util.Calendar.SECOND);
    }

    /**
     * 应答收到时刻在该证券交易时段中的分钟序号（从1开始，按各时段先后累计）；
     * 不在任何时段内时取已走过的分钟数，没有时段数据时为0。
     */
    public int getTimeIndex()
    {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(receivedAt);
        // Minutes since midnight, for example 21:10 gives 1270.
        int minute = c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
        CodeInfo code = getCodeInfo();
        List<SecuTypeTime> times = code == null ? null : QuoteConfig.getInstance().getSecuTypeTimes((short) code.getCodeType());
        if (times == null || times.isEmpty())
        {
            return 0;
        }
        // 夜盘时段可跨过零点（收盘分钟数大于1440），凌晨的时刻按加一天比较
        if (minute < times.get(0).getOpenTime() && times.get(times.size() - 1).getCloseTime() > 1440)
        {
            // For example, at 01:00 the minute is 60, which is before the first open; if the last
            // session closes at 1590, the minute becomes 1500.
            minute += 1440;
        }
        int passed = 0;
        // The sessions are assumed to be in time order, because the loop stops at the first
        // session that opens after the current minute.
        for (SecuTypeTime t : times)
        {
            if (minute < t.getOpenTime())
            {
                break;
            }
            if (minute <= t.getCloseTime())
            {
                // For example, with sessions 570–690 and 780–900: 600 gives 0+30+1 = 31; 785 gives
                // 120+5+1 = 126; 720, between sessions, stops with 120; 960, after the close,
                // returns 240.
                return passed + (minute - t.getOpenTime()) + 1;
            }
            passed += t.getCloseTime() - t.getOpenTime();
        }
        return passed;
    }

    /** 当前选中记录是否为该证券 */
    public boolean isSameCode(CodeInfo code)
    {
        // This checks the selected record's code, not the codeInfo field.
        return code != null && current != null && code.equals(current.getCodeInfo());
    }
}
