/*
 * Request and reply packet for the block-trade enable-amount query under service number 7713. It
 * adds setters for entrust_prop, exchange_type, stock_account and stock_code, and getters for
 * amounts, balance and unit name. The setters share TradePacket's add-column, append-if-empty,
 * update sequence, so all four fields land on one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 综合业务大宗交易可买卖数量查询，封装了基本的get和move方法.
 *
 */
public class BlockTradeEnableAmountPacket extends TradePacket
{
    /**
     * The constructors use the literal 7713 rather than this constant, so changing the constant
     * alone does not change what they set.
     */
    public final static int SERVICE_NO = 7713;

    public BlockTradeEnableAmountPacket(byte[] bsData)
    {
        // After TradePacket's constructor sets function id 103, this replaces it with 7713; the
        // no-argument constructor instead keeps 103 and passes 7713 as the service number.
        super(bsData);
        setFunctionId(7713);
    }

    public BlockTradeEnableAmountPacket()
    {
        super(7713);
    }

    public void setEntrustProp(String strEntrustProp)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_prop",strEntrustProp);
        }
    }
    /**
     * Replaces TradePacket's addStringColumn version with the current setter sequence and adds a
     * null check.
     */
    @Override
    public void setExchangeType(String strExchangeType)
    {
        if (dataset != null)
        {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type",strExchangeType);
        }
    }
    public void setStockAccount(String strStockAccount)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account",strStockAccount);
        }
    }
    public void setStockCode(String strStockCode)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code",strStockCode);
        }
    }
    /**
     * All five getters fall back to "" when there is no dataset, so an empty result can mean
     * either a missing dataset or an empty field.
     */
    public String getEnableAmount()
    {
        if (dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }
    public String getMaxEnableAmount()
    {
        if (dataset != null)
            return dataset.getString("max_enable_amount");
        return "";
    }
    public String getMinEnableAmount()
    {
        if (dataset != null)
            return dataset.getString("min_enable_amount");
        return "";
    }
    public String getEnableBalance()
    {
        if (dataset != null)
            return dataset.getString("enable_balance");
        return "";
    }
    public String getUnitName()
    {
        if (dataset != null)
            return dataset.getString("unit_name");
        return "";
    }
}
