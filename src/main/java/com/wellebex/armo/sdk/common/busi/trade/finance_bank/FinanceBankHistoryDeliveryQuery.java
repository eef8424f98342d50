/*
 * Builds and reads a TradePacket for function id 10931, with the same query setters as the deal
 * history packet but a different set of result getters. Setters store string values into the
 * inherited dataset by column name, and getters read them back the same way. Each setter declares
 * a column, appends one row only while the dataset is empty, then updates the value. Because of
 * that order, any mix of setters called in any order never grows the dataset past one row. With a
 * null dataset the setters do nothing and the getters answer with an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankHistoryDeliveryQuery extends TradePacket
{
    /**
     * Function id used by both constructors; the buffer constructor sets it after the superclass
     * has read the bytes.
     */
    public final static int FUNCTION_ID = 10931;

    /**
     * Builds from received bytes; setFunctionId comes after super(buffer) because a Java
     * constructor must call the superclass first.
     */
    public FinanceBankHistoryDeliveryQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankHistoryDeliveryQuery()
    {
        super(FUNCTION_ID);
    }
    
    /**
     * Stores bankm_account; a second call appends no row and passes the new value to updateString
     * for the same column.
     */
    public void setBankmAccount(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("bankm_account");
    		// This check keeps the setters from growing the dataset past its first row.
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
    
    /**
     * end_date is written as given, and pairing it with begin_date is left to the caller.
     */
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
     * Writes the position_str column, which the getter of the same name reads.
     */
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
     * Falls back to "" instead of null when the dataset is missing, like every getter in this
     * class, so callers need no null check for that case.
     */
    public String getBankmAccount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("bankm_account");
       else
    	   return "";
    }
    /**
     * business_flag and business_id are only read here; no setter writes them.
     */
    public String getBusinessFlag( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_flag");
       else
    	   return "";
    }
    public String getBusinessId( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_id");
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
    public String getBusinessTime( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_time");
       else
    	   return "";
    }
    /**
     * Dates and times are returned as the raw column strings, with no parsing or formatting.
     */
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
    public String getFare0( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("fare0");
       else
    	   return "";
    }
    public String getFare1( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("fare1");
       else
    	   return "";
    }
    public String getFare2( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("fare2");
       else
    	   return "";
    }
    public String getFare3( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("fare3");
       else
    	   return "";
    }
    /**
     * The column name is lowercase farex.
     */
    public String getFareX( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("farex");
       else
    	   return "";
    }
    public String getInitDate( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("init_date");
       else
    	   return "";
    }
    /**
     * Amount and balance columns are strings too, so convert them before doing arithmetic.
     */
    public String getOccurAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("occur_amount");
       else
    	   return "";
    }
    public String getOccurBalance( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("occur_balance");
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
    public String getRemark( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("remark");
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
    public String getReportTime( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("report_time");
       else
    	   return "";
    }
    public String getSeatNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("seat_no");
       else
    	   return "";
    }

}
