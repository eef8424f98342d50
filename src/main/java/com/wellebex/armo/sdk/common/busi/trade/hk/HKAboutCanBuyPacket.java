/*
 * Gives function 7763 typed access to the string table in the inherited dataset field. Each setter
 * names a column, makes sure a row exists and writes the string into it. The two getters read
 * amount_per_hand and enable_amount back. Every method first checks that dataset is not null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKAboutCanBuyPacket extends TradePacket
{
    /**
     * 可买
     */
    public static final int functionId = 7763;

    /**
     * The parent constructor takes the buffer first; only then is the ID set to 7763, the same
     * number the functionId constant holds.
     */
    public HKAboutCanBuyPacket(byte bytes[])
    {
        super(bytes);
        setFunctionId(7763);
    }

    /**
     * An empty packet gets its ID from the parent constructor, and no column exists until a setter
     * adds one.
     */
    public HKAboutCanBuyPacket()
    {
        super(7763);
    }

    /**
     * 委托价格
     */
    public void setEntrustPrice(String s)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0)
            {
                // A row is appended only when the table reports none, so whichever setter runs
                // first creates it; the setters can be called in any order, and with a null
                // dataset they do nothing at all.
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", s);
        }
    }

    /**
     * 委托属性
     */
    public void setEntrustProp(String s)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", s);
        }
    }

    /**
     * 交易所
     */
    @Override
    public void setExchangeType(String s)
    {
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
     * 股东帐号
     */
    public void setStockAccount(String s)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", s);
        }
    }

    /**
     * 股票代码
     */
    public void setStockCode(String s)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", s);
        }
    }

    /**
     * 每手数量
     */
    public String getAmountPerHand()
    {
        // Falls back to an empty string, not null, when there is no dataset to read.
        if (dataset != null)
            return dataset.getString("amount_per_hand");
        else
            return "";
    }

    /**
     * 可买数量
     */
    public String getEnableAmount()
    {
        if (dataset != null)
            return dataset.getString("enable_amount");
        else
            return "";
    }

}
