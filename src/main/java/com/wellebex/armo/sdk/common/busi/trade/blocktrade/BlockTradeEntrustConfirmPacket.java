package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易委托确认业务，封装了基本的get和move方法.
 *
 */
public class BlockTradeEntrustConfirmPacket extends TradePacket 
{
    /**
     * Keep in step with the literal 7714 used in both constructors.
     */
    public final static int SERVICE_NO = 7714;

    public BlockTradeEntrustConfirmPacket(byte[] bsData)
    {
        super(bsData);
        // Replaces whatever service number the received buffer carried with 7714.
        setServiceNo(7714);
    }

    public BlockTradeEntrustConfirmPacket()
    {
        super(7714);
    }

    public void setEntrustProp(String strEntrustProp)
    {
        if (dataset != null)
        {
            dataset.i("entrust_prop");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("entrust_prop",strEntrustProp);
        }
    }
    @Override
    public void setExchangeType(String strExchangeType)
    {
        if (dataset != null)
        {
            dataset.i("exchange_type");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("exchange_type",strExchangeType);
        }
    }
    public void setStockAccount(String strStockAccount)
    {
        if (dataset != null)
        {
            dataset.i("stock_account");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("stock_account",strStockAccount);
        }
    }
    public void setStockCode(String strStockCode)
    {
        if (dataset != null)
        {
            dataset.i("stock_code");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("stock_code",strStockCode);
        }
    }
    /**
     * Price and amount are passed as strings and stored unparsed; this class does no numeric
     * check.
     */
    public void setEntrustPrice(String strEntrustPrice)
    {
        if (dataset != null)
        {
            dataset.i("entrust_price");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("entrust_price",strEntrustPrice);
        }
    }
    public void setEntrustAmount(String strEntrustAmount)
    {
        if (dataset != null)
        {
            dataset.i("entrust_amount");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("entrust_amount",strEntrustAmount);
        }
    }
    public void setEntrustBs(String strEntrustBs)
    {
        if (dataset != null)
        {
            dataset.i("entrust_bs");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("entrust_bs",strEntrustBs);
        }
    }
    public void setRelationName(String strRelationName)
    {
        if (dataset != null)
        {
            dataset.i("relation_name");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("relation_name",strRelationName);
        }
    }
    public void setRelationTel(String strRelationTel)
    {
        if (dataset != null)
        {
            dataset.i("relation_tel");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("relation_tel",strRelationTel);
        }
    }
    public void setPropSeatNo(String strPropSeatNo)
    {
        if (dataset != null)
        {
            dataset.i("prop_seat_no");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("prop_seat_no",strPropSeatNo);
        }
    }
    public void setCbpconferId(String strCbpconferId)
    {
        if (dataset != null)
        {
            dataset.i("cbpconfer_id");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("cbpconfer_id",strCbpconferId);
        }
    }
    public void setRiskFlag(String strRiskFlag)
    {
        if (dataset != null)
        {
            dataset.i("risk_flag");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("risk_flag",strRiskFlag);
        }
    }
    /**
     * Writes batch_no; getBatchNo below reads the field of the same name.
     */
    public void setBatchNo(String strBatchNo)
    {
        if (dataset != null)
        {
            dataset.i("batch_no");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("batch_no",strBatchNo);
        }
    }
    public void setConfirmFlag(String strConfirmFlag)
    {
        if (dataset != null)
        {
            dataset.i("confirm_flag");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("confirm_flag",strConfirmFlag);
        }
    }
    /**
     * Read from the reply to the confirmation request.
     */
    public String getEntrustNo()
    {
        if (dataset != null)
            return dataset.e("entrust_no");
        return "";
    }
    public String getBatchNo()
    {
        if (dataset != null)
            return dataset.e("batch_no");
        return "";
    }
    public String getInitDate()
    {
        if (dataset != null)
            return dataset.e("init_date");
        return "";
    }
}
