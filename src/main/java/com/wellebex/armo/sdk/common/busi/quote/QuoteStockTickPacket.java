/*
 * Requests the tick-by-tick trades of one security and holds the parsed ticks. They can be read by
 * index through the inherited cursor or walked with beforeFirst, hasNext and next. Prices are
 * divided by priceUnit and volumes by volumeUnit, and every getter returns 0 while no tick is
 * current. Each parse resets both the current tick and the walk position.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.AnsStockTick;
import com.wellebex.armo.quote.stocktick.StockTick;

import java.util.ArrayList;
import java.util.List;

/**
 * 分笔成交（明细）请求/应答包。应答为一只证券按时间顺序的分笔记录，
 * 可用setIndex定位，也可用beforeFirst/hasNext/next顺序遍历；价格按priceUnit换算。
 */
public class QuoteStockTickPacket extends QuotePacket
{
    public static final int FUNCTION_ID = 0x0301;

    private List<StockTick> ticks = new ArrayList<StockTick>();
    private StockTick current;
    /**
     * The walk position used by hasNext and next, kept apart from the inherited cursor. It is -1
     * before the first tick.
     */
    private int iterator = -1;

    public QuoteStockTickPacket()
    {
        super(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteStockTickPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        parseData(data);
    }

    public void setCode(CodeInfo code)
    {
        if (code == null)
        {
            return;
        }
        // This sets a single current code; calling it again replaces the code instead of
        // requesting several.
        setCurrentCode(code);
        addCodeInfo(code);
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            AnsStockTick ans = new AnsStockTick(data);
            answerData = ans;
            // A null tick list from the answer becomes an empty list, so getCount and
            // updateCurrent never see null.
            ticks = ans.getTicks() == null ? new ArrayList<StockTick>() : ans.getTicks();
            current = null;
            iterator = -1;
            initAnswerData();
            onUnpacked();
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("分笔成交报文解包失败！");
            return false;
        }
    }

    @Override
    public int getCount()
    {
        return ticks == null ? 0 : ticks.size();
    }

    @Override
    public void updateCurrent()
    {
        // current becomes null when the cursor is at or past the end of the list.
        current = ticks == null || cursor >= ticks.size() ? null : ticks.get(cursor);
    }

    public void beforeFirst()
    {
        iterator = -1;
    }

    public boolean hasNext()
    {
        // For example, with 3 ticks and iterator at 2, 3 < 3 is false, so the walk is over.
        return iterator + 1 < getCount();
    }

    public void next()
    {
        // The position is advanced before setIndex, so the first next after beforeFirst moves to
        // index 0.
        iterator++;
        setIndex(iterator);
    }

    /** 成交价 */
    public float getPrice()
    {
        return current == null ? 0f : current.getPrice() / priceUnit;
    }

    /** 成交量 */
    public long getVolume()
    {
        return current == null ? 0 : (long) (current.getVolume() / volumeUnit);
    }

    /** 成交额 */
    public long getAmount()
    {
        return current == null ? 0 : current.getAmount();
    }

    /** 分笔的时间序号（服务器给出的序号） */
    public int getTime()
    {
        return current == null ? 0 : current.getSequence();
    }

    /** 买卖方向标志：服务器给出的买卖标志 */
    public int getDirection()
    {
        return current == null ? 0 : current.getBsFlag();
    }

    /** 持仓量：分笔记录的附加值 */
    public long getPosition()
    {
        return current == null ? 0 : current.getAuxValue();
    }

    /** 买卖参考价：成交价高于它时记为主动买（见StockTick的买卖标志） */
    public float getSellPrice()
    {
        // The value is the record's upper-limit field, scaled by priceUnit.
        return current == null ? 0f : current.getUpperLimit() / priceUnit;
    }

    /** 记录不带买价时取成交价 */
    public float getBuyPrice()
    {
        return getPrice();
    }
}
