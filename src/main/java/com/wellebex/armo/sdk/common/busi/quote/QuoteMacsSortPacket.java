/*
 * Decodes a sort-list answer and walks it record by record. parseData decodes with the protocol
 * type from the DtkConfig singleton, resets the cursor and selects the first record. updateCurrent
 * then takes the record at the cursor and copies its security into codeInfo. Field values are
 * found by mapping a field id to its column position in the answer.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.MacsSortData;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * 排序（涨幅榜、自选等）应答包：每条记录是一只证券及其请求的各字段值，
 * setIndex选中一条后读取代码和字段值。
 */
public class QuoteMacsSortPacket extends QuotePacket
{
    public static final int FUNCTION_ID = 5009;

    private AnsMacsSort answer;
    private MacsSortData current;

    public QuoteMacsSortPacket()
    {
        super(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteMacsSortPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        // This calls parseData directly instead of unpack, so the base unpack step does not run
        // for this packet.
        parseData(data);
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            answer = new AnsMacsSort(data, DtkConfig.getInstance().getProtocolType());
            answerData = answer;
            initAnswerData();
            onUnpacked();
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("排序报文解包失败！");
            return false;
        }
    }

    @Override
    public int getCount()
    {
        // A negative count is clamped to 0, so setIndex and loops see an empty list.
        return answer == null ? 0 : Math.max(0, (int) answer.getCount());
    }

    @Override
    public void updateCurrent()
    {
        current = answer == null ? null : answer.getSortData(cursor);
        if (current != null)
        {
            codeInfo = current.getCodeInfo();
        }
    }

    @Override
    public CodeInfo getCodeInfo()
    {
        // Unlike the base version there is no fallback to the answer header: with no selected
        // record this returns null.
        return current == null ? null : current.getCodeInfo();
    }

    /**
     * 当前记录中字段fieldId的值（文本）；应答里没有该字段时返回null
     */
    public String getValueText(byte fieldId)
    {
        if (answer == null || current == null)
        {
            return null;
        }
        // indexOf gives the column position of fieldId among the answer's fields, or a negative
        // value when the field is absent.
        int index = answer.indexOf(fieldId);
        return index < 0 ? null : current.getValueText(index);
    }

    /**
     * 当前记录的证券名称，fieldId为名称所在的字段号
     */
    public String getStockName(byte fieldId)
    {
        return getValueText(fieldId);
    }

    public long getSortValue()
    {
        return current == null ? 0 : current.getSortValue();
    }
}
