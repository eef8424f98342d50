package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.kline.AnsDayData;
import com.wellebex.armo.quote.kline.ReqDayData;
import com.wellebex.armo.quote.kline.StockCompDayDataEx;

import java.util.ArrayList;
import java.util.List;

/**
 * K线（日线、周线、分钟线等）请求/应答包。
 * <p>
 * 请求：setCode后用setPeriod/setStartIndex/setDataNum设置周期和范围。应答：按时间顺序的K线记录，
 * setIndex选中一条后读取开高低收、成交量和金额；价格已按priceUnit换算。
 * 各技术指标的计算参数以静态数组保存（第一个元素是指标的序号，其后为周期参数），由界面设置后供指标计算读取。
 */
public class QuoteKlinePacket extends QuotePacket
{
    /** K线请求类型 */
    public static final int FUNCTION_ID = 0x0402;

    private static int[] maParams = { 5, 10, 20, 30 };
    private static int[] macdParams = { 0, 12, 26, 9 };
    private static int[] kdjParams = { 0, 9, 3, 3 };
    private static int[] rsiParams = { 0, 6, 12 };
    private static int[] biasParams = { 0, 6, 12, 24 };
    private static int[] bollParams = { 0, 20, 2 };
    private static int[] cciParams = { 0, 14 };
    private static int[] dmaParams = { 0, 10, 50, 10 };
    private static int[] dmiParams = { 0, 14, 6 };
    private static int[] psyParams = { 0, 12, 6 };
    private static int[] sarParams = { 2, 2, 20 };
    private static int[] volhsParams = { 0, 5, 10 };
    private static int[] vrParams = { 0, 26 };
    private static int[] wrParams = { 0, 10, 6 };

    protected ReqDayData request;
    protected List<StockCompDayDataEx> records = new ArrayList<StockCompDayDataEx>();
    protected StockCompDayDataEx current;
    private boolean bigKline = false;

    public QuoteKlinePacket()
    {
        this(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteKlinePacket(int systemId, int functionId, int requestType)
    {
        super(systemId, functionId, requestType);
        request = new ReqDayData();
        addRequest(request);
    }

    public QuoteKlinePacket(byte[] data)
    {
        this(data, FUNCTION_ID, false);
    }

    /**
     * @param bigKline 应答是否为扩展（大数据量）K线格式
     */
    public QuoteKlinePacket(byte[] data, int functionId, boolean bigKline)
    {
        super(data);
        setFunctionId(functionId);
        this.bigKline = bigKline;
        unpack(data);
    }

    public void setBigKline(boolean bigKline)
    {
        this.bigKline = bigKline;
    }

    public boolean isBigKline()
    {
        return bigKline;
    }

    public void setCode(CodeInfo code)
    {
        if (code == null || request == null)
        {
            return;
        }
        request.setCodeInfo(code);
        setCurrentCode(code);
        addCodeInfo(code);
    }

    public void setPeriod(short period)
    {
        if (request != null)
        {
            request.setPeriod(period);
        }
    }

    public void setStartIndex(short startIndex)
    {
        if (request != null)
        {
            request.setStartIndex(startIndex);
        }
    }

    public void setDataNum(short dataNum)
    {
        if (request != null)
        {
            request.setDataNum(dataNum);
        }
    }

    public void setDate(int date)
    {
        if (request != null)
        {
            request.setDate(date);
        }
    }

    public void setFqType(short fqType)
    {
        if (request != null)
        {
            request.setFqType(fqType);
        }
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            AnsDayData ans = new AnsDayData(data, bigKline);
            answerData = ans;
            records = ans.getDayDataList();
            if (records == null)
            {
                records = new ArrayList<StockCompDayDataEx>();
            }
            current = null;
            initAnswerData();
            onUnpacked();
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("K线报文解包失败！");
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

    public List<StockCompDayDataEx> getRecords()
    {
        return records;
    }

    @Override
    public void updateCurrent()
    {
        current = records == null || cursor >= records.size() ? null : records.get(cursor);
    }

    public StockCompDayDataEx getCurrent()
    {
        return current;
    }

    public long getDate()
    {
        return current == null ? 0 : current.getDate();
    }

    public float getOpenPrice()
    {
        return current == null ? 0f : current.getOpenPrice() / priceUnit;
    }

    public float getMaxPrice()
    {
        return current == null ? 0f : current.getHighPrice() / priceUnit;
    }

    public float getMinPrice()
    {
        return current == null ? 0f : current.getLowPrice() / priceUnit;
    }

    public float getClosePrice()
    {
        return current == null ? 0f : current.getClosePrice() / priceUnit;
    }

    /** 前一条记录的收盘价；第一条时取本条开盘价 */
    public float getPrevClosePrice()
    {
        if (records == null || current == null)
        {
            return 0f;
        }
        if (cursor <= 0)
        {
            return current.getOpenPrice() / priceUnit;
        }
        return records.get(cursor - 1).getClosePrice() / priceUnit;
    }

    public long getVolume()
    {
        return current == null ? 0 : (long) (current.getVolume() / volumeUnit);
    }

    public long getAmount()
    {
        return current == null ? 0 : current.getAmount();
    }

    public static int[] getMaParams() { return maParams; }
    public static void setMaParams(int[] p) { if (p != null) maParams = p; }
    public static int[] getMacdParams() { return macdParams; }
    public static void setMacdParams(int[] p) { if (p != null) macdParams = p; }
    public static int[] getKdjParams() { return kdjParams; }
    public static void setKdjParams(int[] p) { if (p != null) kdjParams = p; }
    public static int[] getRsiParams() { return rsiParams; }
    public static void setRsiParams(int[] p) { if (p != null) rsiParams = p; }
    public static int[] getBiasParams() { return biasParams; }
    public static void setBiasParams(int[] p) { if (p != null) biasParams = p; }
    public static int[] getBollParams() { return bollParams; }
    public static void setBollParams(int[] p) { if (p != null) bollParams = p; }
    public static int[] getCciParams() { return cciParams; }
    public static void setCciParams(int[] p) { if (p != null) cciParams = p; }
    public static int[] getDmaParams() { return dmaParams; }
    public static void setDmaParams(int[] p) { if (p != null) dmaParams = p; }
    public static int[] getDmiParams() { return dmiParams; }
    public static void setDmiParams(int[] p) { if (p != null) dmiParams = p; }
    public static int[] getPsyParams() { return psyParams; }
    public static void setPsyParams(int[] p) { if (p != null) psyParams = p; }
    public static int[] getSarParams() { return sarParams; }
    public static void setSarParams(int[] p) { if (p != null) sarParams = p; }
    public static int[] getVolhsParams() { return volhsParams; }
    public static void setVolhsParams(int[] p) { if (p != null) volhsParams = p; }
    public static int[] getVrParams() { return vrParams; }
    public static void setVrParams(int[] p) { if (p != null) vrParams = p; }
    public static int[] getWrParams() { return wrParams; }
    public static void setWrParams(int[] p) { if (p != null) wrParams = p; }
}
