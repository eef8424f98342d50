/*
 * Builds and reads a TradePacket for function id 10933. Its setters put query values into the
 * dataset inherited from TradePacket, and its getters read result values out of that same dataset
 * by column name, always as strings. Each setter runs the same three steps in order: declare the
 * column, append a row only if the dataset is still empty, then write the value. The first setter
 * called creates the row and the rest never add another. If the inherited dataset is null, setters
 * drop their value and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankHistoryDealQuery extends TradePacket
{
    /**
     * Function id handed to the superclass by the no-argument constructor, and set again on
     * packets built from a byte buffer.
     */
    public final static int FUNCTION_ID = 10933;

    /**
     * Builds the packet from received bytes, then sets FUNCTION_ID after the superclass
     * constructor has run, so the instance reports this class's function id.
     */
    public FinanceBankHistoryDealQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts a new packet under FUNCTION_ID; the setters below need the inherited dataset to be
     * non-null, or they do nothing.
     */
    public FinanceBankHistoryDealQuery()
    {
        super(FUNCTION_ID);
    }
    
    /**
     * Writes bankm_account; the value goes to updateString unchanged, with no null or format check
     * here.
     */
    public void setBankmAccount(String value)
    {
    	// A null dataset makes this a silent no-op: the value is lost and no error is raised.
    	if (this.dataset != null)
    	{
    		// The column is added before the write so updateString has a named column to target in
    		// this packet.
    		this.dataset.addColumn("bankm_account");
    		// A row is appended only when none exists, so once the first setter has added it,
    		// every later setter skips this branch and never appends a second row.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("bankm_account",value);
    	}
    }
    
    /**
     * Dates are stored exactly as given, with no format check and no check that begin comes before
     * end.
     */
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
     * position_str is written here and read back by getPositionStr, so both use the same column
     * name.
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
     * Returns the bankm_account column value, or "" when there is no dataset, so callers cannot
     * tell a missing dataset apart from an empty string stored in the column.
     */
    public String getBankmAccount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("bankm_account");
       else
    	   return "";
    }
    /**
     * Amounts, prices and balances come back as raw strings; no parsing happens here, so callers
     * that need numbers must convert them and handle the "" case.
     */
    public String getBusinessBalance( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_balance");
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
    public String getBusinessStatus( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_status");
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
    public String getBusinessTimes( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("business_times");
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
    /**
     * fare0 through fare3 and farex are read from separate columns, one getter each.
     */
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
     * Reads the lowercase column farex, not fareX.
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
    public String getPostAmount( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("post_amount");
       else
    	   return "";
    }
    public String getPostBalance( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("post_balance");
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
    public String getSerialNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("serial_no");
       else
    	   return "";
    }

}
