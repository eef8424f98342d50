/*
 * Builds and reads a packet for function number 834028 on IFSTradePacket, keeping each field as a
 * string column in the inherited dataset. Seven setters fill the request: each adds its column,
 * appends a row only while the dataset is empty, and writes the value, so all of them share one
 * row. Two getters read enable_amount and trans_amount, returning "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuCombinFenEQuery extends IFSTradePacket{

    public static final int functionNo = 834028;
    /**
     * setFunctionId runs after super(pBuff) returns, so functionNo replaces any id the superclass
     * set while handling the buffer.
     */
    public IFSOtcSecuCombinFenEQuery(byte[] pBuff)
    {
        super(pBuff);
        setFunctionId(functionNo);
    }

    public IFSOtcSecuCombinFenEQuery()
    {
        super(functionNo);
    }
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
    /**
     * Unlike IFSOtcSecuCodeTradeQuery, which only reads match_code, this packet takes it as an
     * input column.
     */
    public void setMatchCode(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("match_code");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("match_code",value);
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
     * Both getters return raw text that the caller must parse. "" stands for a missing dataset as
     * well as an empty field.
     */
    public String getEnableAmount()
    {
        if(dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }
    public String getTransAmount()
    {
        if(dataset != null)
            return dataset.getString("trans_amount");
        return "";
    }

}
