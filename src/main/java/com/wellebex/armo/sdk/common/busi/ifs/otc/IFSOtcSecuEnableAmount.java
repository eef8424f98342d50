/*
 * Builds and reads a packet for function number 834009 on IFSTradePacket, with fields kept as
 * string columns in the inherited dataset. Five setters write the inputs into a single row,
 * appending that row only when the dataset is empty. Getters read columns back as text, or return
 * "" when there is no dataset. getClientId and getFundAccount override the superclass so they read
 * the same columns their setters write.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEnableAmount extends IFSTradePacket {
    public static final int functionNo = 834009;
    /**
     * setFunctionId runs after super(pBuff), so functionNo replaces any id set while the
     * superclass handles the buffer.
     */
    public IFSOtcSecuEnableAmount(byte[] pBuff)
    {
        super(pBuff);
        setFunctionId(functionNo);
    }

    public IFSOtcSecuEnableAmount()
    {
        super(functionNo);
    }
    /**
     * On an empty dataset, this call creates the row. Later setters see a row count of 1 and write
     * into the same row.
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
	
    /**
     * Overrides the superclass getter to read client_id from the dataset, the column setClientId
     * writes.
     */
    @Override
    public String getClientId()
    {
        if(dataset != null)
            return dataset.getString("client_id");
        return "";
    }
    /**
     * Quantities and balances are returned as raw strings; the caller parses them.
     */
    public String getEnableAmount()
    {
        if(dataset != null)
            return dataset.getString("enable_amount");
        return "";
    }
    public String getEnableBalance()
    {
        if(dataset != null)
            return dataset.getString("enable_balance");
        return "";
    }
    public String getEnableQuota()
    {
        if(dataset != null)
            return dataset.getString("enable_quota");
        return "";
    }
    /**
     * Reads fund_account directly from the dataset instead of relying on the superclass getter.
     */
    @Override
    public String getFundAccount()
    {
        if(dataset != null)
            return dataset.getString("fund_account");
        return "";
    }
    public String getMoneyType()
    {
        if(dataset != null)
            return dataset.getString("money_type");
        return "";
    }
    public String getProdCode()
    {
        if(dataset != null)
            return dataset.getString("prod_code");
        return "";
    }
    public String getProdName()
    {
        if(dataset != null)
            return dataset.getString("prod_name");
        return "";
    }
    /**
     * Last getter. It reads prodta_no, the column setProdtaNo writes.
     */
    public String getProdtaNo()
    {
        if(dataset != null)
            return dataset.getString("prodta_no");
        return "";
    }

}
