/*
 * Builds and reads a packet for function number 834021 on top of IFSTradePacket, storing every
 * field as a string column of the inherited dataset. Setters add their column, append a row only
 * while the dataset is empty, and update the value, so the inputs of one packet share one row.
 * Getters read a column, or return "" without a dataset. Several columns, among them position_str,
 * prod_code, prodta_no, secum_account, serial_no and fund_account, have both a setter and a
 * getter, so a getter returns whatever the dataset holds for that column when it is called.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuDealQuery extends IFSTradePacket {
     /**
      * Passed to the superclass by the no-argument constructor and to setFunctionId by the buffer
      * constructor.
      */
     public static final int functionNo = 834021;
    /**
     * The superclass constructor handles pBuff first; setting the id afterwards leaves functionNo
     * as the id, overwriting any value set during that step.
     */
    public IFSOtcSecuDealQuery(byte[] pBuff)
    {
        super(pBuff);
        setFunctionId(functionNo);
    }

    /**
     * Empty packet whose id is fixed at construction; its inputs come from the setters below.
     */
    public IFSOtcSecuDealQuery()
    {
        super(functionNo);
    }
    /**
     * Overrides the superclass setter so client_id is written into the dataset row. When dataset
     * is null, the call does nothing.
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
    public void setPositionStr(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str",value);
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
     * For example, on an empty dataset this call appends the row and stores query_mode. A
     * following setQueryType finds a row count of 1, so it writes query_type into that same row
     * instead of adding a second one.
     */
    public void setQueryMode(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("query_mode");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_mode",value);
        }
    }
    public void setQueryType(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_type",value);
        }
    }
    /**
     * The count is stored as the given string; nothing here parses it or limits its range.
     */
    public void setRequestNum(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num",value);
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
     * Writes serial_no, which getSerialNo reads back from the same column.
     */
    public void setSerialNo(String value)
    {
        if(dataset != null)
        {
            dataset.addColumn("serial_no");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("serial_no",value);
        }
    }
	
    /**
     * Pattern for every getter below: getString on one column when a dataset exists, otherwise "".
     * Amounts, balances and prices come back as unparsed text.
     */
    public String getBusinessAmount()
    {
        if(dataset != null)
            return dataset.getString("business_amount");
        return "";
    }
    public String getBusinessBalance()
    {
        if(dataset != null)
            return dataset.getString("business_balance");
        return "";
    }
    public String getBusinessId()
    {
        if(dataset != null)
            return dataset.getString("business_id");
        return "";
    }
    public String getBusinessPrice()
    {
        if(dataset != null)
            return dataset.getString("business_price");
        return "";
    }
    public String getBusinessStatus()
    {
        if(dataset != null)
            return dataset.getString("business_status");
        return "";
    }
    public String getBusinessTime()
    {
        if(dataset != null)
            return dataset.getString("business_time");
        return "";
    }
    public String getBusinessTimes()
    {
        if(dataset != null)
            return dataset.getString("business_times");
        return "";
    }
    public String getEntrustNo()
    {
        if(dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }
    /**
     * Overrides the superclass getter to read fund_account straight from the dataset, the same
     * column setFundAccount writes.
     */
    @Override
    public String getFundAccount()
    {
        if(dataset != null)
            return dataset.getString("fund_account");
        return "";
    }
    public String getInitDate()
    {
        if(dataset != null)
            return dataset.getString("init_date");
        return "";
    }
    /**
     * Reads position_str, the column setPositionStr fills, so on a locally built packet it returns
     * the stored input.
     */
    public String getPositionStr()
    {
        if(dataset != null)
            return dataset.getString("position_str");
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
    public String getProdProp()
    {
        if(dataset != null)
            return dataset.getString("prod_prop");
        return "";
    }
    public String getProdtaNo()
    {
        if(dataset != null)
            return dataset.getString("prodta_no");
        return "";
    }
    public String getReportNo()
    {
        if(dataset != null)
            return dataset.getString("report_no");
        return "";
    }
    public String getSecumAccount()
    {
        if(dataset != null)
            return dataset.getString("secum_account");
        return "";
    }
    /**
     * Last getter. It reads serial_no, the same column setSerialNo writes, with "" when there is
     * no dataset.
     */
    public String getSerialNo()
    {
        if(dataset != null)
            return dataset.getString("serial_no");
        return "";
    }

}
