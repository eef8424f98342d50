/*
 * Builds and reads a packet for function number 834023 on IFSTradePacket, keeping every field as a
 * string column in the inherited dataset. Eight setters fill one request row: each adds its
 * column, appends the row only if the dataset has none, and writes the value. Four getters read
 * enable_amount, enable_buy_amount, high_amount and store_unit, each returning "" when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEnableBuy extends IFSTradePacket {
    public static final int functionNo = 834023;
    /**
     * The superclass constructor handles pBuff first; setting the id afterwards makes functionNo
     * the id left in place.
     */
    public IFSOtcSecuEnableBuy(byte[] pBuff)
    {
        super(pBuff);
        setFunctionId(functionNo);
    }

    public IFSOtcSecuEnableBuy()
    {
        super(functionNo);
    }
    /**
     * On an empty dataset, this call appends the single row. Setters called afterwards, in any
     * order, skip appendRow and write into that row.
     */
    @Override
    public void setClientId(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("client_id");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id",value);
        }
    }
    /**
     * The price is kept as the given string; no numeric format or range check happens here.
     */
    public void setEntrustPrice(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_price");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_price",value);
        }
    }
    @Override
    public void setFundAccount(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account",value);
        }
    }
    @Override
    public void setOpEntrustWay(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_entrust_way",value);
        }
    }
    public void setProdCode(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * Writes prod_prop, an input column in this packet; IFSOtcSecuDealQuery only reads it.
     */
    public void setProdProp(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prod_prop");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_prop",value);
        }
    }
    public void setProdtaNo(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prodta_no",value);
        }
    }
    public void setSecumAccount(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("secum_account");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("secum_account",value);
        }
    }
	
    /**
     * Each getter below reads one column via getString, or gives "" without a dataset. Amounts
     * stay as text for the caller to parse.
     */
    public String getEnableAmount()
    {
        if(dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }
    public String getEnableBuyAmount()
    {
        if(dataset != null)
            return dataset.getString("enable_buy_amount");
        return "";
    }
    public String getHighAmount()
    {
        if(dataset != null)
            return dataset.getString("high_amount");
        return "";
    }
    /**
     * Last getter. It reads store_unit as raw text; IFSOtcSecuCodeTradeQuery reads the same column
     * name.
     */
    public String getStoreUnit()
    {
        if(dataset != null)
            return dataset.getString("store_unit");
        return "";
    }

}
