/*
 * Builds a TradePacket for function id 10392 that sends eleven string fields through setters into
 * the inherited dataset and reads entrust_no and init_date back through two getters. Each setter
 * declares its column, appends a row only while the dataset is empty, then writes the value, so
 * calls in any order leave the dataset with one row. When the dataset is null, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPriceConfirm extends TradePacket
{
    /**
     * Function id used by both constructors.
     */
    public final static int FUNCTION_ID = 10392;

    public FinanceBankPriceConfirm(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an empty packet; fields are set only after construction, and setters ignore calls
     * while the dataset is null.
     */
    public FinanceBankPriceConfirm()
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
    
    /**
     * Amount and price are passed as strings, with no numeric or range check here.
     */
    public void setEntrustAmount(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("entrust_amount");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("entrust_amount",value);
    	}
    }
    
    public void setEntrustPrice(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("entrust_price");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("entrust_price",value);
    	}
    }
    
    public void setInvPromiseNo(String value)
    {
    	if (this.dataset != null)
    	{
    		// Declares inv_promise_no before writing so updateString targets a column that has
    		// been added.
    		this.dataset.addColumn("inv_promise_no");
    		// No second row is appended once any setter has created the first.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("inv_promise_no",value);
    	}
    }
    
    public void setOppoSeatno(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("oppo_seatno");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("oppo_seatno",value);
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
    
    public void setProdPromiseNo(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("prod_promise_no");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("prod_promise_no",value);
    	}
    }
    
    public void setProdProp(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("prod_prop");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("prod_prop",value);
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
     * relation_name and relation_tel are written unvalidated, exactly as given.
     */
    public void setRelationName(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("relation_name");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("relation_name",value);
    	}
    }
    
    public void setRelationTel(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("relation_tel");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("relation_tel",value);
    	}
    }
    
    /**
     * Reads entrust_no, a column no setter in this class writes; returns "" if there is no
     * dataset.
     */
    public String getEntrustNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_no");
       else
    	   return "";
    }
    /**
     * Reads init_date, which this class also never writes.
     */
    public String getInitDate( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("init_date");
       else
    	   return "";
    }

}
