/*
 * Builds and reads a TradePacket for function id 10932. Unlike the deal and delivery history
 * packets, it also has a setter for entrust_no, and its getters expose entrust amounts, prices,
 * status and time. All fields are strings kept in the inherited dataset. Setters declare the
 * column, make sure one row exists, then write, while getters read by column name. A null dataset
 * turns setters into no-ops and getters into empty-string returns.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankHistoryTradeEntrustQuery extends TradePacket
{
    /**
     * Function id passed to the superclass, or set after super(buffer) in the byte constructor.
     */
    public final static int FUNCTION_ID = 10932;

    public FinanceBankHistoryTradeEntrustQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankHistoryTradeEntrustQuery()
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
    
    public void setBeginDate(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("begin_date");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("begin_date",value);
    	}
    }
    
    public void setEndDate(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("end_date");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("end_date",value);
    	}
    }
    
    /**
     * Writes entrust_no, which the deal and delivery history packets only read; here getEntrustNo
     * reads the same column back.
     */
    public void setEntrustNo(String value)
    {
    	if (this.dataset != null)
    	{
    		// Declaring the column first lets updateString address entrust_no even if no other
    		// setter has run yet.
    		this.dataset.addColumn("entrust_no");
    		// Appends a row only for the first setter call on an empty dataset, whichever setter
    		// that is.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("entrust_no",value);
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
     * request_num is stored as a string, so any number must be converted by the caller first.
     */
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
     * Returns "" when there is no dataset; callers cannot tell that apart from a stored empty
     * value.
     */
    public String getBankmAccount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("bankm_account");
       else
    	   return "";
    }
    /**
     * business_amount and entrust_amount are separate columns read by separate getters, both as
     * unparsed strings.
     */
    public String getBusinessAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_amount");
       else
    	   return "";
    }
    public String getBusinessPrice( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_price");
       else
    	   return "";
    }
    public String getEntrustAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_amount");
       else
    	   return "";
    }
    public String getEntrustDate( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_date");
       else
    	   return "";
    }
    public String getEntrustNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_no");
       else
    	   return "";
    }
    public String getEntrustPrice( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_price");
       else
    	   return "";
    }
    /**
     * entrust_status comes back as the raw column string, and this class attaches no meaning to
     * its values.
     */
    public String getEntrustStatus( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_status");
       else
    	   return "";
    }
    public String getEntrustTime( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_time");
       else
    	   return "";
    }
    /**
     * Reads the position_str column that setPositionStr writes.
     */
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
    public String getProdProp( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("prod_prop");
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
    public String getReportNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("report_no");
       else
    	   return "";
    }
    /**
     * report_time is returned as stored, with no time parsing.
     */
    public String getReportTime( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("report_time");
       else
    	   return "";
    }

}
