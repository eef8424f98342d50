/*
 * Builds a TradePacket for function id 10312: four setters write string fields into the inherited
 * dataset, and three getters read allot_no, init_date and serial_no back from it. Each setter adds
 * its column, appends a row only while the dataset is empty, then writes. A null dataset makes
 * setters no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPurchase extends TradePacket
{
    public final static int FUNCTION_ID = 10312;

    public FinanceBankPurchase(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankPurchase()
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
     * entrust_balance is stored as a plain string; no amount parsing or sign check happens here.
     */
    public void setEntrustBalance(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("entrust_balance");
    		// A row is appended only on an empty dataset.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("entrust_balance",value);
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
     * allot_no is only read here; FinanceBankRedeem has a setter for a column of the same name.
     */
    public String getAllotNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("allot_no");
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
    public String getSerialNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("serial_no");
       else
    	   return "";
    }

}
