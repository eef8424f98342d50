/*
 * Builds the request for function 13001 and reads its reply through the dataset inherited from
 * TradePacket. Five setters write price, entrust property, exchange type, stock account and stock
 * code into one row, which the first setter appends when the dataset is empty. Two getters read
 * enable_amount and prev_balance, each falling back to an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 非现货查询可购数量
 */

public class OTCGainCanBuyCount extends TradePacket

{

    /**
     * The constructors repeat 13001 as a literal rather than reading this constant.
     */
    public static final int functionId131 = 13001;

    public OTCGainCanBuyCount(byte[] reqpack)

    {

        super(reqpack);

        // Set after super(reqpack), since the super call must come first in Java.
        this.setFunctionId(13001);
    }

    public OTCGainCanBuyCount()

    {

        super(13001);
    }

    /**
     * 委托价格
     */

    public void setEntrustPrice(java.lang.String entrustPrice)

    {

        // A null dataset makes this setter do nothing.
        if (this.dataset != null)

        {

            this.dataset.addColumn("entrust_price");

            // Example: setStockCode then setEntrustPrice on a new packet append one row, and both
            // fields go into it.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // The price is sent as text; it is not parsed or range-checked here.
            this.dataset.updateString("entrust_price", entrustPrice);

        }


    }

    /**
     * 委托属性
     */

    public void setEntrustProp(java.lang.String entrustProp)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("entrust_prop");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("entrust_prop", entrustProp);

        }


    }

    /**
     * 交易类别
     */

    @Override
    public void setExchangeType(java.lang.String exchangeType)

    {

        // Overrides TradePacket's setter so exchange_type is written into this packet's dataset.
        if (this.dataset != null)

        {

            this.dataset.addColumn("exchange_type");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("exchange_type", exchangeType);

        }


    }

    /**
     * 股东代码
     */

    public void setStockAccount(java.lang.String stockAccount)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("stock_account");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("stock_account", stockAccount);

        }


    }

    /**
     * 证券代码
     */

    public void setStockCode(java.lang.String stockCode)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("stock_code");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("stock_code", stockCode);

        }


    }

    /**
     * 可用数量
     */

    public java.lang.String getEnableAmount()

    {

        if (this.dataset != null)

        {

            // enable_amount comes back as text; callers must parse it, and "" from a null dataset
            // is not a number.
            return this.dataset.getString("enable_amount");

        }

        else return "";


    }

    /**
     * 前资金余额
     */

    public java.lang.String getPrevBalance()

    {

        if (this.dataset != null)

        {

            // prev_balance is read the same way and needs the same care when parsed.
            return this.dataset.getString("prev_balance");

        }

        else return "";


    }

}
