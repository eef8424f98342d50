/*
 * Builds the function-7764 order request and reads the order number and date from the reply. Seven
 * setters each add a column to the inherited dataset, create the first row only when the dataset
 * is empty, and write their value into it. Two getters read entrust_no and init_date.
 * setExchangeType overrides the TradePacket method but keeps the same column-then-row pattern.
 * Every accessor skips the dataset entirely when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通委托确认
 */
public class HKEntrustConfirmPacket extends TradePacket
{
    /** 功能号(7764) */
    public static final int functionId104 = 7764;

    /**构造函数*/
    public HKEntrustConfirmPacket(byte[] buff)
    {
        super(buff);
        // Called after super(buff), so a wrapped reply carries function id 7764.
        setFunctionId(7764);
    }

    public HKEntrustConfirmPacket()
    {
        super(7764);
    }

    /**
     * 委托数量
     */
    public void setEntrustAmount(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("entrust_amount");
            // The zero-row check makes whichever setter runs first create the row, so the order of
            // setter calls does not matter.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("entrust_amount",value);
        }
    }

    /**
     * 委托方向
     */
    public void setEntrustBs(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("entrust_bs");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("entrust_bs",value);
        }
    }

    /**
     * 委托价格
     */
    public void setEntrustPrice(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("entrust_price");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            // The price is stored as the exact text passed in; no formatting or range check is
            // done.
            this.dataset.updateString("entrust_price",value);
        }
    }

    /**
     * 委托属性
     */
    public void setEntrustProp(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("entrust_prop");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("entrust_prop",value);
        }
    }

    /**
     * 交易类型
     */
    @Override
    public void setExchangeType(String value)
    {
        if ( this.dataset != null )
        {
            // Overrides the inherited setter and writes exchange_type into the same first row as
            // the other fields of this request.
            this.dataset.addColumn("exchange_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("exchange_type",value);
        }
    }

    /**
     * 证券账户
     */
    public void setStockAccount(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("stock_account");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("stock_account",value);
        }
    }

    /**
     * 证券代码
     */
    public void setStockCode(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("stock_code");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("stock_code",value);
        }
    }

    /**
     * 委托编号
     *
     * @return String value
     */
    public String getEntrustNo()
    {
        if ( dataset != null )
        {
            // Reads entrust_no, the same column that HKEntrustWithdrawalsPacket.setEntrustNo
            // writes into its own request.
            return dataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 申报日期
     *
     * @return String value
     */
    public String getInitDate()
    {
        if ( dataset != null )
        {
            // Reads init_date from the reply, or returns "" when there is no dataset.
            return dataset.getString("init_date");
        }
        return "";
    }
}
