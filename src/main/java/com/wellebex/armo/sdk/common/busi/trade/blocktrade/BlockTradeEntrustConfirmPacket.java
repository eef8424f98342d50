/*
 * Builds a block-trade entrust confirmation request under service 7714 and reads back the entrust
 * number, batch number and init date. Each setter adds its column, appends a row only when none
 * exists and then updates by name. All request fields, including those set through inherited
 * TradePacket setters, therefore end up on one shared row regardless of call order. batch_no has
 * both a setter and a getter that use the same column name. Getters return "" when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易委托确认业务，封装了基本的get和move方法.
 *
 */
public class BlockTradeEntrustConfirmPacket extends TradePacket 
{
    /**
     * The constructors repeat 7714 literally instead of reading this constant, so the two must be
     * changed together.
     */
    public final static int SERVICE_NO = 7714;

    public BlockTradeEntrustConfirmPacket(byte[] bsData)
    {
        super(bsData);
        // Overwrites the function id 103 that TradePacket's byte constructor sets.
        setFunctionId(7714);
    }

    public BlockTradeEntrustConfirmPacket()
    {
        // Passes 7714 as the service number; the function id stays at TradePacket's 103.
        super(7714);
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
     * Overrides TradePacket's addStringColumn version with the shared setter sequence and a null
     * check.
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
     * This method does no parsing or range check; the caller supplies the price as text, and the
     * same holds for setEntrustAmount below.
     */
    public void setEntrustPrice(String strEntrustPrice)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_price",strEntrustPrice);
        }
    }
    public void setEntrustAmount(String strEntrustAmount)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount",strEntrustAmount);
        }
    }
    /**
     * Like the other setters, this adds its column to the row that the first setter created rather
     * than starting a new one.
     */
    public void setEntrustBs(String strEntrustBs)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_bs",strEntrustBs);
        }
    }
    /**
     * The contact name and telephone are taken as plain strings with no format check in this
     * method.
     */
    public void setRelationName(String strRelationName)
    {
        if (dataset != null)
        {
            dataset.addColumn("relation_name");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("relation_name",strRelationName);
        }
    }
    public void setRelationTel(String strRelationTel)
    {
        if (dataset != null)
        {
            dataset.addColumn("relation_tel");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("relation_tel",strRelationTel);
        }
    }
    public void setPropSeatNo(String strPropSeatNo)
    {
        if (dataset != null)
        {
            dataset.addColumn("prop_seat_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prop_seat_no",strPropSeatNo);
        }
    }
    public void setCbpconferId(String strCbpconferId)
    {
        if (dataset != null)
        {
            dataset.addColumn("cbpconfer_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cbpconfer_id",strCbpconferId);
        }
    }
    public void setRiskFlag(String strRiskFlag)
    {
        if (dataset != null)
        {
            dataset.addColumn("risk_flag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("risk_flag",strRiskFlag);
        }
    }
    /**
     * Writes batch_no, the same column that getBatchNo reads.
     */
    public void setBatchNo(String strBatchNo)
    {
        if (dataset != null)
        {
            dataset.addColumn("batch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("batch_no",strBatchNo);
        }
    }
    /**
     * The last setter; with a null dataset it drops the value silently, as all the setters here
     * do.
     */
    public void setConfirmFlag(String strConfirmFlag)
    {
        if (dataset != null)
        {
            dataset.addColumn("confirm_flag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("confirm_flag",strConfirmFlag);
        }
    }
    /**
     * The three reply getters read one column each by name and return "" only when there is no
     * dataset.
     */
    public String getEntrustNo()
    {
        if (dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }
    public String getBatchNo()
    {
        if (dataset != null)
            return dataset.getString("batch_no");
        return "";
    }
    public String getInitDate()
    {
        if (dataset != null)
            return dataset.getString("init_date");
        return "";
    }
}
