/*
 * Builds and reads a TradePacket for function id 10351, taking query_mode along with the account,
 * product, position and request_num setters. Setters write strings into the inherited dataset by
 * declaring the column, appending a row only while it is empty, and then updating the value.
 * Getters read result columns by name. Two getters override inherited TradePacket accessors, so
 * client_id and fund_account are read from this packet's dataset. With no dataset, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankLotQuery extends TradePacket
{
    /**
     * Function id given to the superclass and set again after super(buffer).
     */
    public final static int FUNCTION_ID = 10351;

    public FinanceBankLotQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankLotQuery()
    {
        super(FUNCTION_ID);
    }
    
    public void setBankmAccount(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("bankm_account");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("bankm_account",value);
    	}
    }
    
    public void setPositionStr(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("position_str");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("position_str",value);
    	}
    }
    
    public void setProdCode(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("prod_code");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("prod_code",value);
    	}
    }
    
    public void setProdtaNo(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("prodta_no");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("prodta_no",value);
    	}
    }
    
    /**
     * query_mode is written as any string; this class checks no allowed values.
     */
    public void setQueryMode(String value)
    {
    	if (this.dataset != null)
    	{
    		// Declares the column before the write so updateString has a target column.
    		this.dataset.addColumn("query_mode");
    		// Only an empty dataset gets a new row, so the setters never add a second one.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("query_mode",value);
    	}
    }
    
    public void setRequestNum(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("request_num");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("request_num",value);
    	}
    }
    /**
     * allot_no is read here; FinanceBankRedeem has a setter that writes a column of the same name.
     */
    public String getAllotNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("allot_no");
       else
    	   return "";
    }
    public String getBankmAccount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("bankm_account");
       else
    	   return "";
    }
    public String getBranchNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("branch_no");
       else
    	   return "";
    }
    public String getBuyDate( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("buy_date");
       else
    	   return "";
    }
    /**
     * Overrides the inherited getClientId to read the client_id column of this packet's dataset,
     * returning "" when the dataset is null rather than calling the superclass version.
     */
    @Override
    public String getClientId( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("client_id");
       else
    	   return "";
    }
    /**
     * cost_price is returned unparsed.
     */
    public String getCostPrice( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("cost_price");
       else
    	   return "";
    }
    /**
     * current_amount, enable_amount and frozen_amount are read as separate raw strings; any
     * arithmetic between them is up to the caller.
     */
    public String getCurrentAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("current_amount");
       else
    	   return "";
    }
    public String getEnableAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("enable_amount");
       else
    	   return "";
    }
    public String getFrozenAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("frozen_amount");
       else
    	   return "";
    }
    /**
     * Same override pattern as getClientId, for the fund_account column.
     */
    @Override
    public String getFundAccount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("fund_account");
       else
    	   return "";
    }
    public String getMoneyType( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("money_type");
       else
    	   return "";
    }
    public String getPositionStr( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("position_str");
       else
    	   return "";
    }
    public String getProdCode( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("prod_code");
       else
    	   return "";
    }
    public String getProdName( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("prod_name");
       else
    	   return "";
    }
    public String getProdtaNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("prodta_no");
       else
    	   return "";
    }

}
