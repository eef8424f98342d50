/*
 * Builds a TradePacket for function id 10313: six setters write string fields, including allot_no,
 * into the inherited dataset, and four getters read allot_no, init_date, redeem_info and
 * serial_no. Every setter adds its column, appends a row only while the dataset is empty, and then
 * writes, so the setters never add more than one row. With a null dataset the setters do nothing
 * and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankRedeem extends TradePacket
{
    public final static int FUNCTION_ID = 10313;

    public FinanceBankRedeem(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankRedeem()
    {
        super(FUNCTION_ID);
    }
    
    /**
     * allot_no is written here and read back by getAllotNo under the same column name.
     */
    public void setAllotNo(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("allot_no");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("allot_no",value);
    	}
    }
    
    /**
     * The amount is passed as a string with no numeric check.
     */
    public void setAmount(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("amount");
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("amount",value);
    	}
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
    
    public void setExceedFlag(String value)
    {
    	if (this.dataset != null)
    	{
    		// The column is named exceedflag, without an underscore, unlike the camel-cased method
    		// name.
    		this.dataset.addColumn("exceedflag");
    		// This branch is skipped once any setter has already appended the row.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("exceedflag",value);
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
    /**
     * redeem_info is only read; no setter writes it.
     */
    public String getRedeemInfo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("redeem_info");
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
