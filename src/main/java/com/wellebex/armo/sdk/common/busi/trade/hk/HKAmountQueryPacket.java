/*
 * Reads quota figures for function 392 from the inherited dataset: one setter writes
 * exchange_type, and three getters return hkquota_status, surplus_quota and total_quota, each
 * giving an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKAmountQueryPacket extends TradePacket
{
    public static final int functionId = 392;

    public HKAmountQueryPacket(byte bytes[])
    {
        super(bytes);
        // The ID is set only after the parent constructor has taken the bytes.
        setFunctionId(392);
    }

    public HKAmountQueryPacket()
    {
        super(392);
    }

    /**
     * 交易市场
     */
    @Override
    public void setExchangeType(String s)
    {
        // Overrides the TradePacket setter so the exchange type is stored as a dataset column,
        // with the first row appended if the table is empty.
        if (dataset != null)
        {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", s);
        }
    }

    /**
     * 港股通状态
     */
    public String getHkquotaStatus()
    {
        if (dataset != null)
            return dataset.getString("hkquota_status");
        else
            return "";
    }

    /**
     * 港股通剩余额度
     */
    public String getSurplusQuota()
    {
        if (dataset != null)
            return dataset.getString("surplus_quota");
        else
            return "";
    }

    /**
     * 港股通额度
     */
    public String getTotalQuota()
    {
        if (dataset != null)
            return dataset.getString("total_quota");
        else
            return "";
    }
}
