/*
 * Builds a TradePacket for function id 10393 that writes one entrust_no value into the inherited
 * dataset and reads entrust_no and init_date back, returning an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankPriceWithdraw extends TradePacket
{
    public final static int FUNCTION_ID = 10393;

    public FinanceBankPriceWithdraw(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankPriceWithdraw()
    {
        super(FUNCTION_ID);
    }
    
    public void setEntrustNo(String value)
    {
    	if (this.dataset != null)
    	{
    		this.dataset.addColumn("entrust_no");
    		// Appends a row only when the dataset is empty, so the single setter writes into a row
    		// that exists.
    		if (this.dataset.getRowCount() == 0)
    			this.dataset.appendRow();
    		this.dataset.updateString("entrust_no",value);
    	}
    }
    public String getEntrustNo( )
    {
       if (this.dataset != null)
    	   return this.dataset.getString("entrust_no");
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

}
