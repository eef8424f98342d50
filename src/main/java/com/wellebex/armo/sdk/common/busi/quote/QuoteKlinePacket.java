/*
 * Requests K-line records for one security and turns the answer into a list that can be walked,
 * merged with older pages and price-adjusted for ex-rights events. parseData replaces the record
 * list and drops the cursor record, the saved raw prices and the volume averages, because all of
 * them refer to the old list. Ex-rights adjustment rewrites record prices in place: resetXR
 * snapshots raw prices into xrBase, adjust applies each event, and clearXR writes the snapshot
 * back. Any step that reorders records must therefore clear the adjustment first.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.kline.AnsDayData;
import com.wellebex.armo.quote.kline.ReqDayData;
import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

    /**
     * Each array is static and shared by every packet. Setters swap the reference and getters hand
     * out the same array, so changing an element in place changes it for all packets.
     */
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
    /**
     * VolumeMa reads elements 1 and 2 of this array as its two periods.
     */
    private static int[] volhsParams = { 0, 5, 10 };
    private static int[] vrParams = { 0, 26 };
    private static int[] wrParams = { 0, 10, 6 };

    protected ReqDayData request;
    protected List<StockCompDayDataEx> records = new ArrayList<StockCompDayDataEx>();
    protected StockCompDayDataEx current;
    private boolean bigKline = false;
    /** 复权前各记录的开、高、低、收；未复权时为null */
    private int[][] xrBase;
    /** 成交量均线，按volhsParams计算 */
    private VolumeMa volumeMa;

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
        // This is assigned before unpack because parseData passes it to AnsDayData to choose the
        // answer layout.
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
        // The code goes into the request item, the request header and the codeInfos list, so the
        // answer can later be matched by security.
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
            // The answer's list becomes records directly; a missing list is replaced by an empty
            // one, so later code sees an empty list rather than null.
            records = ans.getDayDataList();
            if (records == null)
            {
                records = new ArrayList<StockCompDayDataEx>();
            }
            // These three refer to the previous list, so they are dropped. volumeMa is rebuilt on
            // demand by getVolumeMa, and a null xrBase means no adjustment is in effect.
            current = null;
            xrBase = null;
            volumeMa = null;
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
        // A cursor beyond the list gives null, and every per-record getter then returns 0.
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
        // Transmitted integer prices are divided by priceUnit: with the default 1000, an open of
        // 10250 reads as 10.25.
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
        // The long cast truncates the division by volumeUnit toward zero: 1234 with a unit of 100
        // gives 12.
        return current == null ? 0 : (long) (current.getVolume() / volumeUnit);
    }

    public long getAmount()
    {
        // Unlike volume, the amount is returned without any unit scaling.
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

    private StockCompDayDataEx recordAt(int index)
    {
        // An out-of-range or negative index gives null, which the indexed getters turn into 0.
        return records == null || index < 0 || index >= records.size() ? null : records.get(index);
    }

    /** 第index条记录的日期 */
    public long getDate(int index)
    {
        StockCompDayDataEx r = recordAt(index);
        return r == null ? 0 : r.getDate();
    }

    /** 第index条记录的收盘价 */
    public float getClosePrice(int index)
    {
        StockCompDayDataEx r = recordAt(index);
        return r == null ? 0f : r.getClosePrice() / priceUnit;
    }

    public float getItemClosePrice(int index)
    {
        return getClosePrice(index);
    }

    /** 结算价：K线记录不带结算价，按收盘价 */
    public float getItemSettlementPrice(int index)
    {
        return getClosePrice(index);
    }

    /** 替代价（特殊代码的日、周、月线使用）：K线记录只有收盘价可用 */
    public float getAlternatePrice(int index)
    {
        return getItemSettlementPrice(index);
    }

    public void setCurrentIndex(int index)
    {
        setIndex(index);
    }

    /** 当前记录的成交量 */
    public long getCurrentVolume()
    {
        return getVolume();
    }

    /** 当前记录的成交金额 */
    public long getMoney()
    {
        return getAmount();
    }

    /** 手数的显示文本：万、亿为单位，保留两位小数 */
    public String formatHand(float hand)
    {
        DecimalFormat format = new DecimalFormat("0.00");
        float abs = Math.abs(hand);
        // For example, 123456 gives 12.35万 and 250000000 gives 2.50亿. Values below 10000 in size
        // are truncated, so 9999.7 shows as 9999, and negative values use the same thresholds
        // through the absolute value.
        if (abs >= 100000000f)
        {
            return format.format(hand / 100000000f) + "亿";
        }
        if (abs >= 10000f)
        {
            return format.format(hand / 10000f) + "万";
        }
        return String.valueOf((long) hand);
    }

    /**
     * 把更早的一页K线（packet）接在现有记录之前；已做的复权先撤销。
     */
    public void addPacket(QuoteKlinePacket packet)
    {
        if (packet == null || packet.records == null || packet.records.isEmpty())
        {
            return;
        }
        // Adjustment is undone first because xrBase is indexed by position, and prepending records
        // would misalign it; the merged list is left unadjusted.
        clearXR();
        // The older page goes first and the existing records follow, so the list stays in time
        // order; the record objects themselves are shared with packet.
        List<StockCompDayDataEx> merged = new ArrayList<StockCompDayDataEx>(packet.records);
        if (records != null)
        {
            merged.addAll(records);
        }
        records = merged;
        // The cursor returns to the first, oldest record, and the volume averages are recomputed
        // over the merged list.
        cursor = 0;
        updateCurrent();
        refreshIndexes();
    }

    /** 按当前的指标参数重算指标 */
    public void refreshIndexes()
    {
        // Only the volume averages are computed here, from the current static volhsParams and this
        // packet's volumeUnit.
        volumeMa = new VolumeMa(records, volhsParams, volumeUnit);
    }

    public VolumeMa getVolumeMa()
    {
        if (volumeMa == null)
        {
            // The averages are built on first use after parseData discards them.
            refreshIndexes();
        }
        return volumeMa;
    }

    /** 撤销复权，恢复原始价格 */
    public void clearXR()
    {
        if (xrBase == null || records == null)
        {
            xrBase = null;
            return;
        }
        // Only indexes present in both the list and the snapshot are restored; records added after
        // the snapshot keep their current prices.
        for (int i = 0; i < records.size() && i < xrBase.length; i++)
        {
            StockCompDayDataEx r = records.get(i);
            r.setOpenPrice(xrBase[i][0]);
            r.setHighPrice(xrBase[i][1]);
            r.setLowPrice(xrBase[i][2]);
            r.setClosePrice(xrBase[i][3]);
        }
        xrBase = null;
        updateCurrent();
    }

    /** 从原始价格重新开始复权 */
    private void resetXR()
    {
        // Clearing first makes the snapshot hold raw prices rather than adjusted ones, so repeated
        // adjustments never compound.
        clearXR();
        if (records == null)
        {
            return;
        }
        xrBase = new int[records.size()][];
        for (int i = 0; i < records.size(); i++)
        {
            StockCompDayDataEx r = records.get(i);
            xrBase[i] = new int[] { r.getOpenPrice(), r.getHighPrice(), r.getLowPrice(), r.getClosePrice() };
        }
    }

    /**
     * 对一次除权事件复权：送股比例give、配股比例rights、配股价rightsPrice、每股红利bonus（元）。
     * 前复权调整日期之前的记录：p' = (p - 红利 + 配股价×配股比例) / (1 + 送股比例 + 配股比例)；
     * 后复权调整日期及之后的记录，用上式的逆运算。
     */
    private void adjust(int xrDate, float give, float rights, float rightsPrice, float bonus, boolean forward)
    {
        // Example: 1 bonus share per 10 (give 0.1), no rights issue, 0.5 cash per share and
        // priceUnit 1000 give ratio 1.1 and add -500. Forward adjustment turns a close of 11000
        // into round(10500 / 1.1) = 9545, and backward adjustment turns 9545 back into round(9545
        // × 1.1 + 500) = 11000.
        float ratio = 1f + give + rights;
        if (ratio <= 0f)
        {
            // A ratio of zero or below would divide by zero or flip signs, so the event is
            // skipped.
            return;
        }
        // The cash terms are in currency per share, so they are multiplied by priceUnit to match
        // the integer prices stored in records.
        float add = (rightsPrice * rights - bonus) * priceUnit;
        for (StockCompDayDataEx r : records)
        {
            // Forward adjustment touches only records dated before the ex-date, and backward
            // adjustment only records on or after it; all other records are skipped.
            boolean before = r.getDateInt() < xrDate;
            if (forward != before)
            {
                continue;
            }
            if (forward)
            {
                r.setOpenPrice(Math.round((r.getOpenPrice() + add) / ratio));
                r.setHighPrice(Math.round((r.getHighPrice() + add) / ratio));
                r.setLowPrice(Math.round((r.getLowPrice() + add) / ratio));
                r.setClosePrice(Math.round((r.getClosePrice() + add) / ratio));
            }
            else
            {
                r.setOpenPrice(Math.round(r.getOpenPrice() * ratio - add));
                r.setHighPrice(Math.round(r.getHighPrice() * ratio - add));
                r.setLowPrice(Math.round(r.getLowPrice() * ratio - add));
                r.setClosePrice(Math.round(r.getClosePrice() * ratio - add));
            }
        }
    }

    /** 沪深除权记录的日期（秒）换成yyyyMMdd */
    private static int xrDate(XRItem item)
    {
        Calendar cal = Calendar.getInstance();
        // The item date is in seconds and is converted in the JVM's default time zone; Calendar
        // months start at 0, hence the +1.
        cal.setTimeInMillis(item.date * 1000L);
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }

    private void applyXR(AnsXR xr, boolean forward)
    {
        // The reset runs even when xr is null, so passing no data restores raw prices and leaves a
        // fresh snapshot in xrBase.
        resetXR();
        if (xr == null || xr.items == null || records == null)
        {
            return;
        }
        // 前复权按时间先后逐次调整，后复权从最近一次往前逐次还原
        for (int k = 0; k < xr.items.size(); k++)
        {
            XRItem item = xr.items.get(forward ? k : xr.items.size() - 1 - k);
            adjust(xrDate(item), item.value1, item.value2, item.value3, item.value4, forward);
        }
        updateCurrent();
    }

    private void applyXRHK(AnsXRHK xr, boolean forward)
    {
        resetXR();
        if (xr == null || xr.items == null || records == null)
        {
            return;
        }
        for (int k = 0; k < xr.items.size(); k++)
        {
            XRItemHK item = xr.items.get(forward ? k : xr.items.size() - 1 - k);
            // The HK ex-date is passed unchanged and compared against getDateInt. The bonus ratio
            // serves as give, the rights ratio and price as the rights terms, and the cash
            // dividend as bonus.
            adjust(item.exDate, item.bonusRatio, item.rightsRatio, item.rightsPrice, item.cashDividend, forward);
        }
        updateCurrent();
    }

    /** 前复权 */
    public void applyForwardXR(QuoteSimpleXR xr)
    {
        // The ex-rights list is looked up for this packet's current security; when there is no
        // data, raw prices are restored.
        applyXR(xr == null ? null : xr.getAnsXR(getCodeInfo()), true);
    }

    /** 后复权 */
    public void applyBackwardXR(QuoteSimpleXR xr)
    {
        applyXR(xr == null ? null : xr.getAnsXR(getCodeInfo()), false);
    }

    /** 复权方式：0前复权，1后复权，其他不复权 */
    public void applyXR(QuoteSimpleXR xr, int type)
    {
        if (type == 0)
        {
            applyForwardXR(xr);
        }
        else if (type == 1)
        {
            applyBackwardXR(xr);
        }
        else
        {
            // Any type other than 0 or 1 removes the adjustment rather than leaving the previous
            // one in place.
            clearXR();
        }
    }

    public void applyForwardXRHK(QuoteSimpleXRHK xr)
    {
        applyXRHK(xr == null ? null : xr.getXRByCode(getCodeInfo()), true);
    }

    public void applyBackwardXRHK(QuoteSimpleXRHK xr)
    {
        applyXRHK(xr == null ? null : xr.getXRByCode(getCodeInfo()), false);
    }

    /** 复权方式：0前复权，1后复权，其他不复权 */
    public void applyXRHK(QuoteSimpleXRHK xr, int type)
    {
        if (type == 0)
        {
            applyForwardXRHK(xr);
        }
        else if (type == 1)
        {
            applyBackwardXRHK(xr);
        }
        else
        {
            clearXR();
        }
    }

    /**
     * 成交量的两条均线（参数取volhsParams的第2、3个元素，缺省5和10）。
     * 不足一个周期的位置没有均线值，记为0。
     */
    public static class VolumeMa
    {
        private final float[] ma5;
        private final float[] ma10;

        public VolumeMa(List<StockCompDayDataEx> data, int[] params, float volumeUnit)
        {
            int n = data == null ? 0 : data.size();
            // The periods come from elements 1 and 2 of params and fall back to 5 and 10 when they
            // are missing or not positive. Whatever their names, ma5 and ma10 hold these two
            // periods.
            int p1 = params != null && params.length > 1 && params[1] > 0 ? params[1] : 5;
            int p2 = params != null && params.length > 2 && params[2] > 0 ? params[2] : 10;
            ma5 = average(data, n, p1, volumeUnit);
            ma10 = average(data, n, p2, volumeUnit);
        }

        private static float[] average(List<StockCompDayDataEx> data, int n, int period, float unit)
        {
            float[] out = new float[n];
            double sum = 0;
            for (int i = 0; i < n; i++)
            {
                // This is a running-window sum: each step adds the newest volume and, once the
                // window is full, drops the one a full period back. With period 5, out[0..3] are
                // 0, out[4] is the mean of volumes 0-4 and out[5] is the mean of volumes 1-5.
                sum += data.get(i).getVolume() / unit;
                if (i >= period)
                {
                    sum -= data.get(i - period).getVolume() / unit;
                }
                out[i] = i >= period - 1 ? (float) (sum / period) : 0f;
            }
            return out;
        }

        private static float get(float[] a, int i)
        {
            return i >= 0 && i < a.length ? a[i] : 0f;
        }

        private static float max(float[] a, int start, int end)
        {
            float m = 0f;
            // The range is clipped to the array, and an empty range gives 0.
            for (int i = Math.max(0, start); i <= end && i < a.length; i++)
            {
                m = Math.max(m, a[i]);
            }
            return m;
        }

        /** 区间内非零值的最小值；没有时为0 */
        private static float min(float[] a, int start, int end)
        {
            float m = 0f;
            for (int i = Math.max(0, start); i <= end && i < a.length; i++)
            {
                // Zeros mark the warm-up positions that have no average, so they are skipped;
                // otherwise the minimum of any range that reaches them would be 0.
                if (a[i] != 0f && (m == 0f || a[i] < m))
                {
                    m = a[i];
                }
            }
            return m;
        }

        /**
         * An index outside the list reads as 0, the same as a warm-up position.
         */
        public float getMa5(int i) { return get(ma5, i); }
        public float getMa10(int i) { return get(ma10, i); }
        public float getMaxMa5(int start, int end) { return max(ma5, start, end); }
        public float getMaxMa10(int start, int end) { return max(ma10, start, end); }
        public float getMinMa5(int start, int end) { return min(ma5, start, end); }
        public float getMinMa10(int start, int end) { return min(ma10, start, end); }
    }
}
