/*
 * Builds the function-7765 request from entrust_no and exchange_type and reads entrust_no back.
 * Both setters write into the first row of the inherited dataset and create that row only when it
 * is empty. All accessors do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 撤单
 */
public class HKEntrustWithdrawalsPacket extends TradePacket
{
    /** 功能号(7765) */
    public static final int functionId105 = 7765;

    /**构造函数*/
    public HKEntrustWithdrawalsPacket(byte[] buff)
    {
        super(buff);
        // Set after super(buff), so a wrapped buffer ends up with function id 7765.
        setFunctionId(7765);
    }

    public HKEntrustWithdrawalsPacket()
    {
        super(7765);
    }

    /**
     * 委托编号
     */
    public void setEntrustNo(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("entrust_no");
            // Whichever of the two setters runs first creates the row, and the other reuses it.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("entrust_no",value);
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
            this.dataset.addColumn("exchange_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("exchange_type",value);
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
            // Reads the same entrust_no column that setEntrustNo writes.
            return dataset.getString("entrust_no");
        }
        return "";
    }
}
