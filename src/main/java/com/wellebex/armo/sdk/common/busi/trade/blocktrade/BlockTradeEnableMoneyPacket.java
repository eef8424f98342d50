/*
 * Block-trade available-funds query under service 7712: setMoneyType fills the single request row
 * through TradePacket's setter sequence, and the getters read money_type and enable_balance,
 * falling back to "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易可用资金查询业务，封装了基本的get和move方法.
 *
 */
public class BlockTradeEnableMoneyPacket extends TradePacket
{
    public final static int SERVICE_NO = 7712;

    public BlockTradeEnableMoneyPacket(byte[] bsData)
    {
        super(bsData);
        // Replaces the function id 103 set by TradePacket with 7712.
        setFunctionId(7712);
    }

    public BlockTradeEnableMoneyPacket()
    {
        super(7712);
    }

    public void setMoneyType(String strMoneyType)
    {
        if (dataset != null)
        {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("money_type",strMoneyType);
        }
    }
    public String getMoneyType()
    {
        if (dataset != null)
            return dataset.getString("money_type");
        return "";
    }
    public String getEnableBalance()
    {
        if (dataset != null)
            return dataset.getString("enable_balance");
        return "";
    }
}
